/*
 * Queues the holders that RecyclerView reports as appearing or disappearing and starts their
 * motions in one pass. The abstract hooks do the visible work. Moves and changes end as soon as
 * they are reported. No animation is tracked after it starts, so there is nothing to end later.
 */
package com.cyrabex.near.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator whose subclasses only say how an item comes in (preAnimateAdd sets its start,
 * animateAdd runs the motion) and goes out (animateRemove). Moves and changes are not animated.
 */
public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * Holders queued by animateAppearance, kept until runPendingAnimations starts them and then
     * cleared.
     */
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();

    protected abstract void preAnimateAdd(RecyclerView.ViewHolder holder);

    protected abstract void animateAdd(RecyclerView.ViewHolder holder);

    protected abstract void animateRemove(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder holder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        // The start state is set before the holder is queued, so it is already in place when
        // runPendingAnimations calls animateAdd.
        preAnimateAdd(holder);
        pendingAdds.add(holder);
        // True tells RecyclerView that runPendingAnimations is needed for this holder.
        return true;
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder holder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo) {
        // Removals need no start state; the view keeps its look until animateRemove runs.
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder holder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        // Moves are finished at once, and false tells RecyclerView that no pending run is needed
        // for them.
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(oldHolder);
        // When a change keeps the same holder, it is finished only once.
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    /**
     * Starts the motions; the holders are handed back at once, as the views run them alone.
     */
    @Override
    public void runPendingAnimations() {
        // Removals start before additions within one pass.
        for (RecyclerView.ViewHolder holder : pendingRemoves) {
            animateRemove(holder);
            dispatchAnimationFinished(holder);
        }
        // Cleared after the loop so a holder is never started twice by a later pass.
        pendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            animateAdd(holder);
            dispatchAnimationFinished(holder);
        }
        pendingAdds.clear();
    }

    /**
     * Nothing to cancel, since every holder was already handed back when its motion started.
     */
    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        // Always false, because each holder is reported finished at once.
        return false;
    }
}
