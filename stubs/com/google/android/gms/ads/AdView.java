package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for AdMob's banner view (ad services are not rebuilt): a solid placeholder of its
 * AdSize once an ad is loaded.
 */
public class AdView extends View {
    private AdSize adSize = new AdSize(0, 0);
    private boolean paused;
    private boolean destroyed;
    
    public AdView(Context context) {
        super(context);
    }
    
    /**
     * The unit id is dropped and loadAd needs none, while AdMob's AdView must have it set before
     * loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }
    
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
    
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 200, 0));
    }
    
    public void pause() {
        paused = true;
    }
    
    public void resume() {
        paused = false;
    }
    
    public void destroy() {
        destroyed = true;
        setBackgroundColor(Color.TRANSPARENT);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int)(adSize.width * density), (int)(adSize.height * density));
    }
}
