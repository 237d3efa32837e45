// Part of the runtime stand-in: the frame holding a window's views; layout and redraw requests made off Android's main thread
// (project code that touches a view it got with getView) are passed on from the main thread.
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class VueRacine extends FrameLayout {
    public VueRacine(Context ctx) { super(ctx); }

    private static boolean ailleurs() { return !WLLoop.estThreadPrincipal(); }

    @Override
    public void requestLayout() {
        if (ailleurs()) WLLoop.posterThreadPrincipal(() -> super.requestLayout());
        else super.requestLayout();
    }

    @Override
    public void invalidate() {
        if (ailleurs()) WLLoop.posterThreadPrincipal(() -> super.invalidate());
        else super.invalidate();
    }

    @Override
    @SuppressWarnings("deprecation")
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        if (ailleurs()) {
            WLLoop.posterThreadPrincipal(() -> super.invalidate());
            return null;
        }
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public void onDescendantInvalidated(View child, View target) {
        if (ailleurs()) WLLoop.posterThreadPrincipal(() -> super.invalidate());
        else super.onDescendantInvalidated(child, target);
    }

    @Override
    public void bringChildToFront(View child) {
        if (ailleurs()) WLLoop.posterThreadPrincipal(() -> super.bringChildToFront(child));
        else super.bringChildToFront(child);
    }
}
