/* Stand-in for MTSortButton (fj.mtsortbutton.lib): splits a button list into pages of 10
 * (5 columns), inflates the app's grid layout for each page and lets the app fill it through
 * IDynamicSore; the pages sit in a ViewPager with dots below when there is more than one. */
package fj.mtsortbutton.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import fj.mtsortbutton.lib.Interface.IDynamicSore;

public class DynamicSoreView extends LinearLayout {

    private static final int PAGE_SIZE = 10;
    private static final int NUM_COLUMNS = 5;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final List<View> pages = new ArrayList<>();
    private IDynamicSore iDynamicSore;
    private int gridLayoutRes;

    public DynamicSoreView(Context context) {
        this(context, null);
    }

    public DynamicSoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new WrapContentViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dots = new LinearLayout(context);
        dots.setOrientation(HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        int pad = dp(6);
        dots.setPadding(0, pad, 0, pad);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public void setiDynamicSore(IDynamicSore iDynamicSore) {
        this.iDynamicSore = iDynamicSore;
    }

    /** The app's layout for one page; it holds the GridView the app fills. */
    public DynamicSoreView setGridView(int layoutRes) {
        this.gridLayoutRes = layoutRes;
        return this;
    }

    /** Builds the pages now, calling IDynamicSore.setGridView once per page in order. */
    public void init(List<?> list) {
        pages.clear();
        int size = list == null ? 0 : list.size();
        for (int start = 0, index = 0; start < size; start += PAGE_SIZE, index++) {
            View page = LayoutInflater.from(getContext()).inflate(gridLayoutRes, viewPager, false);
            List<?> pageItems = new ArrayList<>(list.subList(start, Math.min(size, start + PAGE_SIZE)));
            if (iDynamicSore != null) {
                iDynamicSore.setGridView(page, index, pageItems);
            }
            pages.add(page);
        }
        viewPager.setAdapter(new PagesAdapter());

        dots.removeAllViews();
        dots.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < pages.size(); i++) {
            LayoutParams params = new LayoutParams(dp(7), dp(7));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dots.addView(new View(getContext()), params);
        }
        updateDots(0);
    }

    public void setNumColumns(GridView gridView) {
        gridView.setNumColumns(NUM_COLUMNS);
    }

    private void updateDots(int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == selected ? 0xFF24AD9D : 0xFFCCCCCC);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A ViewPager as tall as its tallest page, since a plain one has no wrap_content height.
     * It measures the page list, as pages are only added as children during its own measure.
     */
    private class WrapContentViewPager extends ViewPager {
        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int childWidthSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
                int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                        ? MeasureSpec.getSize(heightMeasureSpec) : 1 << 20;
                int childHeightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                int height = 0;
                for (View page : pages) {
                    page.measure(childWidthSpec, childHeightSpec);
                    height = Math.max(height, page.getMeasuredHeight());
                }
                height += getPaddingTop() + getPaddingBottom();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
