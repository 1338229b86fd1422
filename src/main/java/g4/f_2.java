package g4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Executors;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.helper.Validate;

/**
 * Static helpers under one short name: Kotlin's CollectionsKt, ArraysKt, ResultKt and FilesKt,
 * kotlinx's CoroutineScope functions, Glide's executors, jsoup's Validate, and the app's JSON
 * list, view release and sign-in input checks.
 */
public final class f_2 {
    /** Glide's main-thread executor, for results delivered to views. */
    public static final Executor d = Executors.mainThreadExecutor();
    /** Glide's direct executor, for results taken on the loading thread. */
    public static final Executor e = Executors.directExecutor();

    private static final Pattern CODE = Pattern.compile("[0-9]{4}");
    private static final Pattern PHONE = Pattern.compile("09[0-9]{9}");

    private f_2() {
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> I(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.lastIndex. */
    public static int A(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.indices. */
    public static s4.a_2 z(Collection<?> collection) {
        return s4.a_2.of(CollectionsKt.getIndices(collection));
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void c0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow. */
    public static void b0() {
        CollectionsKt.throwCountOverflow();
    }

    /** CollectionsKt.build: finishes a list made by buildList. */
    public static e4.b_2 e(e4.b_2 list) {
        return list.a();
    }

    /** ArraysKt.filterNotNull. */
    public static <T> ArrayList<T> L(T[] array) {
        return ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }

    /** ResultKt.createFailure: a failed result holding exception. */
    public static Object s(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** ResultKt.throwOnFailure: throws the exception of a failed result. */
    public static void d0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** FilesKt.readText in UTF-8. */
    public static String Y(File file) {
        return FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /** FilesKt.writeBytes. */
    public static void e0(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /** kotlinx's CoroutineScope(context): a scope with context, given a Job when it has none. */
    public static y4.e_2 a(CoroutineContext context) {
        return new y4.e_2(context.get(Job.Key) != null ? context : context.plus(JobKt.Job((Job) null)));
    }

    /** kotlinx's CoroutineScope.cancel. */
    public static void f(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** kotlinx's CoroutineScope.ensureActive. */
    public static void v(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }

    /** jsoup's Validate.notEmpty. */
    public static void N(String text) {
        Validate.notEmpty(text);
    }

    /** The objects of a JSON array in order; an entry that is not an object throws JSONException. */
    public static ArrayList<JSONObject> R(JSONArray array) {
        return collections.ListUtils.items(array);
    }

    /** Clears the image loads of every ImageView under view, so their bitmaps are released. */
    public static void releaseViews(Context context, View view) {
        release(Glide.with(context.getApplicationContext()), view);
    }

    /** Clears the image loads under view (see releaseViews). */
    public static void k(Context context, View view) {
        releaseViews(context, view);
    }

    private static void release(RequestManager requests, View view) {
        if (view instanceof ImageView) {
            requests.clear(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(requests, group.getChildAt(i));
            }
        }
    }

    /** The four-digit sign-in code typed in text, in ASCII digits, or null when it is not one. */
    public static String l(String text) {
        String code = util.KtUtils.normalizeDigits(text).trim();
        return CODE.matcher(code).matches() ? code : null;
    }

    /** The mobile number typed in text, in ASCII digits, or null when it is not 09 and nine more digits. */
    public static String V(String text) {
        String phone = util.KtUtils.normalizeDigits(text).replace(" ", "");
        return PHONE.matcher(phone).matches() ? phone : null;
    }
}
