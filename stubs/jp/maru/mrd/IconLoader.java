package jp.maru.mrd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AST's icon ad loader (ad services are not rebuilt): while loading it fills the
 * cells added to it with a placeholder ad.
 */
public class IconLoader<T> {
    private final List<IconCell> cells = new ArrayList<IconCell>();
    private boolean loading;
    
    public IconLoader(String mediaCode, Context context) {
    }
    
    void addCell(IconCell cell) {
        cells.add(cell);
    }
    
    public void setRefreshInterval(int seconds) {
    }
    
    public void startLoading() {
        loading = true;
        for (IconCell cell : cells) {
            cell.fill();
        }
    }
    
    public void stopLoading() {
        loading = false;
    }
}
