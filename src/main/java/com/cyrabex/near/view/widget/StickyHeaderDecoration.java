/*
 * Draws section headers over a RecyclerView and keeps the current section's header pinned at the
 * top. The adapter's header ids split the items into sections, and a new section starts wherever
 * the id changes. getItemOffsets reserves space above each section's first item, and onDrawOver
 * paints headers into that space and pins the header of the first visible child. Header holders
 * are created, bound and laid out once per id, then cached and shared by the offset and drawing
 * code.
 */
package com.cyrabex.near.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

  private StickyHeaderAdapter adapter;

  /**
   * Keyed by header id. A cached holder is returned without binding again, so changed header data
   * only shows after clearCache.
   */
  private ArrayMap<Long, RecyclerView.ViewHolder> headerCache;

  public StickyHeaderDecoration(StickyHeaderAdapter adapter){
    this.adapter = adapter;
    headerCache = new ArrayMap<>();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int headerHeight = 0;
    if (position != RecyclerView.NO_POSITION && isHeaderPosition(position)) {
      headerHeight =
          getHeaderHolder(parent, position).itemView.getHeight();
    }

    outRect.set(0, headerHeight, 0, 0);
  }

  public void clearCache(){
    headerCache.clear();
  }

  private boolean isHeaderPosition(int position) {
    // Example: with header ids 5, 5, 7, positions 0 and 2 start sections and position 1 does not.
    return position == 0 || (adapter.getHeaderId(position) != adapter.getHeaderId(position - 1));
  }

  private RecyclerView.ViewHolder getHeaderHolder(RecyclerView parent, int position) {
    long stickyHeaderId = adapter.getHeaderId(position);

    RecyclerView.ViewHolder holder;
    if(headerCache.containsKey(stickyHeaderId)){
      holder = headerCache.get(stickyHeaderId);
    }else{
      holder = adapter.onCreateHeaderViewHolder(parent);
      View header = holder.itemView;
      adapter.onBindHeaderViewHolder(holder, position);

      // The header is measured against the parent's exact width and an unbounded height, less the
      // parent's padding. It is then laid out at the origin, so itemView.getHeight() returns the
      // measured height.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(
          parent.getWidth(), View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(
          parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
          parent.getPaddingLeft() + parent.getPaddingRight(),
          header.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
          parent.getPaddingTop() + parent.getPaddingBottom(),
          header.getLayoutParams().height);

      header.measure(childWidth, childHeight);
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

      headerCache.put(stickyHeaderId, holder);
    }

    return holder;

  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION) {
        continue;
      }

      // The first visible child always gets its section's header, even mid-section, which is what
      // pins it; other children get a header only when they start a section.
      if (i == 0 || isHeaderPosition(position)) {
        View headerView = getHeaderHolder(parent, position).itemView;

        canvas.save();
        canvas.translate(child.getLeft(), getHeaderOffset(parent, child, headerView, position, i));
        headerView.draw(canvas);
        canvas.restore();
      }

    }
  }

  private int getHeaderOffset(RecyclerView parent, View child, View header, int adapterPos,
                                int childPos) {
    int offset = getViewTop(child) - header.getHeight();

    if (childPos == 0) {
      int childCount = parent.getChildCount();
      long headerId = adapter.getHeaderId(adapterPos);

      for (int i = 1; i < childCount; i++) {
        View view = parent.getChildAt(i);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
          continue;
        }

        long nextHeaderId = adapter.getHeaderId(position);
        if (nextHeaderId != headerId) {
          int nextTop = getViewTop(parent.getChildAt(i));
          int headerHeight = header.getHeight();

          // the next section's header pushes the sticky one up
          int pushedOffset = nextTop - (headerHeight
              + getHeaderHolder(parent, position).itemView.getHeight());
          // Example: a header height of 40, a next-section child top of 60 and a next header
          // height of 40 give 60 - 80 = -20. The pinned header is then drawn from -20 to 20,
          // ending where the next header starts.
          if (pushedOffset < 0) {
            return pushedOffset;
          } else {
            break;
          }
        }
      }

      // Otherwise the pinned header stays at the top: a first child at top 10 with a 40-high
      // header gives -30, which is clamped to 0.
      return Math.max(0, offset);
    }

    return offset;
  }

  private int getViewTop(View view) {
    // Adding translationY keeps the headers moving with children during item animations.
    return view.getTop() + (int) view.getTranslationY();
  }
}
