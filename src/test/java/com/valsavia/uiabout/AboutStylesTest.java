/*
 * Tests the about-page module on its own, in a bare AppCompatActivity whose only content is a
 * FrameLayout with the container id. show builds a style through createAboutFragment from a
 * constructor that returns the given fragment, the given builder's style with the launcher icon,
 * and a dynamic proxy of the click interface that records each method name in calls. The first
 * test taps every shown row of six styles plus the version long press and checks the recorded
 * calls against the interface's methods. The second test hides rows and cycles the header's looks,
 * and the third drives the preview fragment's style list.
 */
package com.valsavia.uiabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.entity.AboutFragmentStyle;
import com.valsavia.uiabout.face.AboutFragmentClickFunction;
import com.valsavia.uiabout.face.AboutFragmentConstructor;
import com.valsavia.uiabout.fragment.AboutFragment_five;
import com.valsavia.uiabout.fragment.AboutFragment_four;
import com.valsavia.uiabout.fragment.AboutFragment_one;
import com.valsavia.uiabout.fragment.AboutFragment_six;
import com.valsavia.uiabout.fragment.AboutFragment_three;
import com.valsavia.uiabout.fragment.AboutFragment_tow;
import com.valsavia.uiabout.fragment.PreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The about-page module, each style through createAboutFragment, and the preview. */
@RunWith(RobolectricTestRunner.class)
public class AboutStylesTest {

    /**
     * Written by the proxy and read by the assertions; the loop clears it for each style.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void eachStyleShowsItsRowsAndCallsItsFunctions() {
        Set<String> all = new TreeSet<>();
        // Collects every public method name of the interface in a sorted set, so the comparison
        // ignores call order and repeats.
        for (Method m : AboutFragmentClickFunction.class.getMethods()) {
            all.add(m.getName());
        }
        for (BaseAboutFragment<?> style : new BaseAboutFragment<?>[]{new AboutFragment_one(), new AboutFragment_tow(),
                new AboutFragment_three(), new AboutFragment_four(), new AboutFragment_five(), new AboutFragment_six()}) {
            calls.clear();
            View page = show(style, new AboutFragmentStyle.Builder().setVersionStr("2.3.4"));
            String name = style.getClass().getSimpleName();
            TextView version = page.findViewById(R.id.tv_version);
            assertTrue(name, version.getText().toString().contains("2.3.4"));

            tapRows(page);
            version.performLongClick();
            // Thirteen calls in total, and every interface method among them; a missing row, or a
            // row that calls nothing, changes one of these two checks.
            assertEquals(name, 13, calls.size());
            assertEquals(name, all, new TreeSet<>(calls));
        }
    }

    @Test
    public void hiddenRowsAreNotShownAndTheHeaderStepsThroughItsFourLooks() {
        // Top style 3 starts the header on its plain colour look; hiding machine code, ZBMS and
        // WeChat drops the grid to 6 items, and none of the three matching functions may be
        // called.
        View page = show(new AboutFragment_three(), new AboutFragmentStyle.Builder().setTopStyle(3)
                .showJQM(false).showZBMS(false).showKFWX(false));
        assertEquals(View.GONE, page.findViewById(R.id.cl_zbms).getVisibility());
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tapRows(page);
        assertFalse(calls.toString(), calls.contains("onMachineCodeClick") || calls.contains("onWechatClick") || calls.contains("onElderModelClick"));

        // 3 plain colour -> 0 gradient -> 1 colourful -> 2 picture -> 3 plain colour
        int[] shown = {R.id.v_gradient, R.id.v_colorful, R.id.v_image, R.id.v_image};
        // Each click goes to the view found for the previous look. Trace: v_image shows
        // v_gradient, v_gradient shows v_colorful, v_colorful shows v_image for the picture, and
        // v_image shows v_image again for the plain colour.
        View header = page.findViewById(R.id.v_image);
        for (int id : shown) {
            header.performClick();
            header = page.findViewById(id);
            assertEquals(View.VISIBLE, header.getVisibility());
        }
        // After the full cycle the gradient view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.v_gradient).getVisibility());
    }

    @Test
    public void previewSwitchesStylesThroughItsList() {
        AppCompatActivity host = host();
        // commitNow attaches the preview synchronously, and idle runs its posted work so its child
        // style fragment is in place before it is read.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, new PreviewFragment()).commitNow();
        idle();
        Fragment preview = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown(preview) instanceof AboutFragment_one);
        shown(preview).getView().findViewById(R.id.cl_kfqq).performClick();
        // The preview's own click function answers the QQ row with a toast carrying this label.
        assertEquals("qq客服", ShadowToast.getTextOfLatestToast());

        preview.getView().findViewById(R.id.fb_skin).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The dialog's list has no view holders until it is measured and laid out.
        layout(list.getWindow().getDecorView());
        assertEquals(6, rows.getAdapter().getItemCount());
        // Position 3 is the fourth style; tapping its text must close the dialog and put
        // AboutFragment_four in the preview's child container.
        TextView fourth = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text_view);
        assertEquals("样式四", fourth.getText().toString());
        fourth.performClick();
        idle();
        assertFalse(list.isShowing());
        assertTrue(shown(preview) instanceof AboutFragment_four);
        assertTrue(shown(preview).getView().isShown());
    }

    /**
     * The preview hosts the current style in its child fragment manager, under a container with
     * the same id.
     */
    private static Fragment shown(Fragment preview) {
        return preview.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Shows the style in a plain activity, with a click function that records each call. */
    private View show(BaseAboutFragment<?> style, AboutFragmentStyle.Builder builder) {
        // Every interface call lands in this handler, which records the method name and returns
        // null.
        AboutFragmentClickFunction recorder = (AboutFragmentClickFunction) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AboutFragmentClickFunction.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        BaseAboutFragment<?> fragment = BaseAboutFragment.createAboutFragment(new AboutFragmentConstructor() {
            @Override
            public BaseAboutFragment getFragment() {
                return style;
            }

            @Override
            public AboutFragmentStyle getFragmentStyle() {
                // The launcher icon is set on each builder at build time, after the caller's own
                // settings.
                return builder.setAppIconRes(R.drawable.ic_launcher).build();
            }

            @Override
            public AboutFragmentClickFunction getFragmentFunction() {
                return recorder;
            }
        });
        AppCompatActivity host = host();
        // commitNow attaches the fragment, idle runs posted tasks, and the layout pass gives the
        // grid a size so it binds its items before rows are tapped.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        idle();
        layout(host.getWindow().getDecorView());
        return fragment.getView();
    }

    private static AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        return host;
    }

    /** Taps every shown row and grid item, leaving out the header (it switches looks). */
    private static void tapRows(View view) {
        // Skips hidden views with their subtrees, and the three header views, whose clicks change
        // the look. A view is clicked before its children, so a row's own listener and those of
        // clickable children each fire.
        if (!view.isShown() || view.getId() == R.id.v_image || view.getId() == R.id.v_gradient || view.getId() == R.id.v_colorful) {
            return;
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapRows(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void layout(View view) {
        // Gives the tree an exact 1080 by 1920 measure and layout pass, as no real window is
        // drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Runs every task posted to the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
