package helpers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewFactory;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kotlin's collection and result functions and kotlinx's CoroutineScope() under this class's
 * names, with the user-lists page's JSON list, list card and footer builders.
 */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    /** ResultKt.createFailure: a failed result holding exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlinx's CoroutineScope(context): a scope with context, given a Job when it has none. */
    public static y4.e_2 createScope(CoroutineContext context) {
        return g4.f_2.a(context);
    }

    /** The objects of a JSON array in order (see collections.ListUtils.items). */
    public static ArrayList<JSONObject> toObjectList(JSONArray array) {
        return items(array);
    }

    /**
     * The card of one user list: its name, then its title count, saves and creator, then its
     * description when it has one. A click runs onClick.
     */
    public static LinearLayout createListCard(ViewFactory ui, JSONObject list, o4.a_2 onClick) {
        LinearLayout card = ui.createColumnLayout();
        card.setPadding(ui.dpToPx(14), ui.dpToPx(12), ui.dpToPx(14), ui.dpToPx(12));
        card.setBackground(ui.createStrokedBackground(ui.cardBackgroundColor, ui.cardBorderColor, 14));
        card.setFocusable(true);
        card.setClickable(true);
        String name = list.optString("name");
        card.addView(ui.createTextView(name, 15.0f, ui.palette.foreground, true), ui.createLayoutParams(-1, -2, 0));
        StringBuilder meta = new StringBuilder(ViewFactory.valueToString(Integer.valueOf(list.optInt("items_count"))))
                .append(" \u0627\u062b\u0631");
        int saves = list.optInt("saves_count");
        if (saves > 0) {
            meta.append("  \u00b7  ").append(ViewFactory.valueToString(Integer.valueOf(saves))).append(" \u0630\u062e\u06cc\u0631\u0647");
        }
        JSONObject creator = list.optJSONObject("creator");
        String creatorName = creator != null ? creator.optString("name") : "";
        if (!creatorName.isEmpty() && !"null".equals(creatorName)) {
            meta.append("  \u00b7  ").append(creatorName);
        }
        TextView metaView = ui.createTextView(meta.toString(), 11.0f, ui.secondaryTextColor, false);
        LinearLayout.LayoutParams metaParams = ui.createLayoutParams(-1, -2, 0);
        metaParams.topMargin = ui.dpToPx(4);
        card.addView(metaView, metaParams);
        String description = list.optString("description").trim();
        if (!description.isEmpty() && !"null".equals(description)) {
            TextView descriptionView = ui.createTextView(description, 12.0f, ui.textColor, false);
            descriptionView.setMaxLines(2);
            descriptionView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams descriptionParams = ui.createLayoutParams(-1, -2, 0);
            descriptionParams.topMargin = ui.dpToPx(6);
            card.addView(descriptionView, descriptionParams);
        }
        card.setContentDescription(name + "\u060c " + meta);
        card.setOnClickListener((View view) -> onClick.c());
        return card;
    }

    /** The closing row of a page: a full-width button that runs onClick, accented when accent is set. */
    public static LinearLayout createFooter(ViewFactory ui, boolean accent, o4.a_2 onClick) {
        LinearLayout footer = ui.createColumnLayout();
        Button button = ui.createButton("\u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634", null, accent, onClick);
        footer.addView(button, ui.createLayoutParams(-1, 46, 0));
        return footer;
    }
}
