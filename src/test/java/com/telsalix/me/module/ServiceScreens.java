package com.telsalix.me.module;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/** What the service screens' tests share: the stored theme and session the splash and login leave, and row look-ups. */
public final class ServiceScreens {
    /**
     * The theme the splash stores under THEME_BEAN. Its array carries page urls such as url4 and
     * url7.
     */
    public static final String THEME = "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#FFFFFF\","
            + "\"theme_nav_imgtitle_color\":\"#FFFFFF\",\"theme_statusbarstyle\":\"1\",\"button_back\":\"#FF2D55\","
            + "\"button_text\":\"#FFFFFF\"},\"array\":{\"url4\":\"https://help.example/messages\",\"url7\":\"https://help.example/invite\"}}";

    private ServiceScreens() {}

    /** A signed-in user with the splash's theme. */
    public static Application signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        return app;
    }

    /** The row a list shows at position, bound as the list binds it. */
    public static View row(RecyclerView rv, int position) {
        // This holder is bound but never laid out by rv. Rows whose clicks read the position the
        // list gives need shown instead.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row the list has laid out at position (its clicks read the position the list gives it). */
    public static View shown(RecyclerView rv, int position) {
        // This does not scroll, so position must be among the rows rv lays out without scrolling.
        Backend.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first view of a type under parent (e.g. the WebView AgentWeb puts in its container). */
    public static <T extends View> T find(View parent, Class<T> type) {
        // The search is depth-first and checks the parent itself first. It returns null when
        // nothing under the parent matches.
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                T found = find(((ViewGroup) parent).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every request made so far for an api. */
    public static List<Map<String, String>> requests(Backend backend, String api) {
        // Requests stay in the order they were made.
        return backend.requests().stream().filter(r -> api.equals(r.get("api"))).collect(Collectors.toList());
    }

    /** Waits for the next request for an api after the given count, and returns it. */
    public static Map<String, String> next(Backend backend, String api, int before) {
        // before is the count taken ahead of the action, so get(before) is the first new request.
        // With 2 before, it is the third.
        Backend.waitFor(() -> requests(backend, api).size() > before);
        return requests(backend, api).get(before);
    }
}
