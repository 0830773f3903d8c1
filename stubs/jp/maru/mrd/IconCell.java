package jp.maru.mrd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AST's icon ad cell: a solid placeholder once its loader fills it.
 */
public class IconCell extends View {
    public IconCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void addToIconLoader(IconLoader<?> loader) {
        loader.addCell(this);
    }
    
    void fill() {
        setBackgroundColor(Color.rgb(0, 150, 255));
    }
}
