/*
 * Supplies the intro ViewPager with pages built in code, one per IntroPage. instantiateItem lays
 * out the image, title and summary, adds the layout to the container and returns the layout itself
 * as the page key. destroyItem removes that same view, and isViewFromObject matches by identity. A
 * tap reports the page's position through onPageClick when one is given.
 */
package app.intro;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.remote.ViewUtils;
import kotlin.jvm.functions.Function1;

/**
 * Pages of the intro pager: each shows its image, title and summary on its background colour.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public final List<IntroPage> pages;
    /** Called with the page index when a page is tapped; null for none. */
    public final Function1 onPageClick;

    // bit 2 of the mask means onPageClick takes its default value, none
    public IntroPagerAdapter(List<IntroPage> pages, Function1 onPageClick, int defaultsMask) {
        this.pages = pages;
        // With bit 2 of the mask set, the passed function is ignored. For example, mask 2 gives
        // null even when a function is passed.
        this.onPageClick = (defaultsMask & 2) != 0 ? null : onPageClick;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        IntroPage page = pages.get(position);
        Context context = container.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sets 24 dp of padding on every side; at density 2.0 that is 48 pixels.
        int padding = ViewUtils.dip(context, 24);
        layout.setPadding(padding, padding, padding, padding);
        // page.getColor() is a colour resource id, so it is resolved to an ARGB value before it is
        // painted.
        layout.setBackgroundColor(ContextCompat.getColor(context, page.getColor()));

        ImageView image = new ImageView(context);
        image.setImageResource(page.getImage());
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(page.getTitle());
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setGravity(Gravity.CENTER);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView summary = new TextView(context);
        summary.setText(page.getSummary());
        summary.setTextColor(Color.WHITE);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        summary.setGravity(Gravity.CENTER);
        layout.addView(summary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without a callback no listener is set, so the page takes no taps.
        if (onPageClick != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the captured final argument, so each page reports its own index.
                    onPageClick.invoke(position);
                }
            });
        }
        // PagerAdapter expects the page to be added to the container here, and destroyItem undoes
        // it.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
