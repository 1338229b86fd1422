/*
 * Deferred step tied to MainActivity, one user-lists state and a follow-up o4.a_2; c runs runStep,
 * and label selects what happens. Labels 0 to 4 open the list through openList, label 1 with a
 * copied state. Label 5 hands showLogin a label-4 step that reopens the list. Any other label
 * builds and shows the user-lists page, whose login hook is itself a label-5 step.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

public final class StartupLambda extends p4.g_2 implements o4.a_2 {
    public final int label;
    public final MainActivity activity;
    public final UserListsState params;
    public final o4.a_2 next;

    public StartupLambda(MainActivity mainActivity, UserListsState userListsState, o4.a_2 function0, int i) {
        super(0);
        this.label = i;
        this.activity = mainActivity;
        this.params = userListsState;
        this.next = function0;
    }

    public final void runStep() {
        int label = this.label;
        UserListsState params = this.params;
        o4.a_2 next = this.next;
        MainActivity self = this.activity;
        switch (label) {
            case 0: {
                int requestCode = MainActivity.REQUEST_CODE;
                self.openList(params, next);
                return;
            }
            case 1: {
                // Unlike labels 0, 2, 3 and 4, this label opens a copy built by
                // UserListsState.copy(params, 0, null, 63) rather than params itself.
                UserListsState copy = UserListsState.copy(params, 0, null, 63);
                int requestCode = MainActivity.REQUEST_CODE;
                self.openList(copy, next);
                return;
            }
            case 2: {
                int requestCode = MainActivity.REQUEST_CODE;
                self.openList(params, next);
                return;
            }
            case 3: {
                int requestCode = MainActivity.REQUEST_CODE;
                self.openList(params, next);
                return;
            }
            case 4: {
                int requestCode = MainActivity.REQUEST_CODE;
                self.openList(params, next);
                return;
            }
            case 5: {
                // Whatever showLogin does with this step, running it lands in the label-4 branch
                // and calls openList with the same params and next.
                StartupLambda book = new StartupLambda(self, params, next, 4);
                int requestCode = MainActivity.REQUEST_CODE;
                self.showLogin(book);
                return;
            }
            default: {
                int requestCode = MainActivity.REQUEST_CODE;
                // Previous screens are released and the current screen is recorded as "user-lists"
                // before the new page is built.
                self.releaseScreens();
                self.setScreen("user-lists", "user-lists");
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(self);
                ApiClient apiClient = self.apiClient;
                // Without an API client the page cannot be built, so the step ends by throwing.
                if (apiClient == null) {
                    e4.c_2.W("api");
                    throw null;
                }
                UserListsState pageLazyLambda = this.params;
                o4.a_2 pageLazyLambda2 = this.next;
                CallbackAdapter callbackAdapter = new CallbackAdapter(22, self);
                MagazineCallback magazineCallback = new MagazineCallback(self, params, next, 0);
                MagazineCallback magazineCallback2 = new MagazineCallback(self, params, next, 1);
                MagazineCallback book2 = new MagazineCallback(self, params, next, 2);
                // The page's login hook is another StartupLambda with label 5, which shows login
                // with a label-4 step that reopens the list.
                StartupLambda loginStep = new StartupLambda(self, params, next, 5);
                UserListsPage whyScreen = new UserListsPage(self, scope, apiClient, pageLazyLambda, pageLazyLambda2, callbackAdapter, magazineCallback, magazineCallback2, book2, loginStep);
                self.userListsPage = whyScreen;
                ComponentActivity screenActivity = whyScreen.activity;
                e4.c_2.i(screenActivity, "context");
                com.bumptech.glide.b_2.b(screenActivity.getApplicationContext());
                ViewFactory viewFactory = whyScreen.ui;
                ViewGroup retryLoading = viewFactory.createColumnLayout();
                retryLoading.addView(whyScreen.scrollView, viewFactory.createLayoutParams(-1, -1, 0));
                o4.l_2 onHome = whyScreen.onHome;
                // The page's scroll view, inside a column layout, becomes the content through a
                // MobileNavigationShell tagged "user-lists" with the page's onHome handler;
                // showLoading runs only after that shell is installed.
                screenActivity.setContentView(new MobileNavigationShell(screenActivity, retryLoading, "user-lists", onHome));
                whyScreen.showLoading();
                return;
            }
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch calls runStep and c returns Unit, so behaviour depends only on the label as
        // runStep reads it.
        switch (this.label) {
            case 0:
                runStep();
                break;
            case 1:
                runStep();
                break;
            case 2:
                runStep();
                break;
            case 3:
                runStep();
                break;
            case 4:
                runStep();
                break;
            case 5:
                runStep();
                break;
            default:
                runStep();
                break;
        }
        return unit;
    }
}
