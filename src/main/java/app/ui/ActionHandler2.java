/*
 * Runs one of several detail-screen actions through c(), chosen by the kind fixed at construction.
 * Kinds 0 through 4 dispatch into runAction on the shared DetailScreen and return Unit. Any other
 * kind runs no action and instead answers whether the screen is compact and animations are
 * enabled.
 */
package app.ui;

import app.lists.ApiUtils;

public final class ActionHandler2 extends p4.g_2 implements o4.a_2 {
    public final DetailScreen viewModel;
    public final int kind;

    public ActionHandler2(DetailScreen detailScreen, int i) {
        super(0);
        this.kind = i;
        this.viewModel = detailScreen;
    }

    public final void runAction() {
        // Kinds 0 and 2 open the episodes section for a series and otherwise call dataSource.c().
        // Kind 1 opens the about section. Kind 3 sends "like" and every other kind sends "dislike"
        // to onPageChange; both are skipped while hasMore is true or no callback is set.
        switch (this.kind) {
            case 0:
            case 2:
                if (this.viewModel.isSeries) {
                    this.viewModel.selectSection("episodes", true);
                    break;
                } else {
                    this.viewModel.dataSource.c();
                    break;
                }
            case 1:
                this.viewModel.selectSection("about", true);
                break;
            case 3:
                if (!this.viewModel.hasMore) {
                    o4.l_2 function1 = this.viewModel.onPageChange;
                    if (function1 != null) {
                        function1.b("like");
                    }
                    break;
                }
                break;
            default:
                if (!this.viewModel.hasMore) {
                    o4.l_2 function12 = this.viewModel.onPageChange;
                    if (function12 != null) {
                        function12.b("dislike");
                    }
                    break;
                }
                break;
        }
    }

    @Override // o4.a_2
    public final Object c() {
        switch (this.kind) {
            case 0:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 1:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 2:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 3:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 4:
                runAction();
                return kotlin.Unit.INSTANCE;
            default:
                return Boolean.valueOf(this.viewModel.isCompact() && ApiUtils.animationsEnabled(this.viewModel.activity));
        }
    }
}
