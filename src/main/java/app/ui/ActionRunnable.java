/*
 * Packages one of several user-list page actions as a no-argument callback. The kind given to the
 * constructor selects what run does to the owning UserListsPage, and c, the Function0 entry point,
 * runs it and returns Unit. Cases 0 and 1 build dialogs and add them to owner.items before showing
 * them, and case 5 does the same with a list edit dialog. The remaining cases adjust owner.state,
 * call showLoading or invoke one of the owner's callbacks.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputFilter;
import android.widget.EditText;

import app.lists.ApiUtils;
import kotlin.Unit;
import e4.Intrinsics;
import o4.Function0;
import p4.Lambda;

public final class ActionRunnable extends Lambda implements Function0 {
    /**
     * Selects the branch of run: 0 through 9 have their own cases, and any other value falls to
     * the default, which only calls showLoading.
     */
    public final int kind;
    public final UserListsPage owner;

    public ActionRunnable(UserListsPage owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final void run() {
        int kind = this.kind;
        UserListsPage owner = this.owner;
        switch (kind) {
            case 0: {
                // The positive button is wired to a DialogClickListener of kind 2 bound to the
                // page; the negative button has no listener, so it only closes the dialog.
                Dialog confirmDialog = new AlertDialog.Builder(owner.activity)
                        .setTitle("حذف لیست؟")
                        .setMessage("خود لیست و ترتیب انتخاب‌هایت حذف می‌شود.")
                        .setNegativeButton("انصراف", null)
                        .setPositiveButton("حذف", new DialogClickListener(2, owner))
                        .create();
                Intrinsics.f(confirmDialog);
                // Each dialog is kept in owner.items as well as shown, so the page still holds a
                // reference to it after show returns.
                owner.items.add(confirmDialog);
                confirmDialog.show();
                return;
            }
            case 1: {
                final EditText reportText = new EditText(owner.activity);
                reportText.setHint("دلیل گزارش (حداقل ۵ نویسه)");
                // The field accepts at most 500 characters.
                reportText.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(500) });
                final AlertDialog reportDialog = new AlertDialog.Builder(owner.activity)
                        .setTitle("گزارش لیست")
                        .setView(reportText)
                        .setNegativeButton("انصراف", null)
                        .setPositiveButton("ارسال", null)
                        .create();
                // The send button is created without a listener; the dialog, the text field and
                // the page are handed to DialogShowListener2, which runs when the dialog is shown.
                reportDialog.setOnShowListener(new DialogShowListener2(
                        reportDialog, reportText, owner));
                owner.items.add(reportDialog);
                reportDialog.show();
                return;
            }
            case 2: {
                owner.showLoading();
                return;
            }
            case 3: {
                owner.onHome.b("collections");
                return;
            }
            case 4: {
                // The creator filter is cleared and the page reset to 1 before showLoading is
                // called.
                owner.state.creator = null;
                owner.state.page = 1;
                owner.showLoading();
                return;
            }
            case 5: {
                // Without a current user id, the edit dialog is not opened and onRetry is invoked
                // instead.
                if (owner.currentUserId() == null) {
                    owner.onRetry.c();
                    return;
                }
                // The edit dialog gets two null arguments and an ActionCallback of kind 1 bound to
                // the page, and it is tracked in owner.items like the other dialogs.
                owner.items.add(ApiUtils.showListEditDialog(owner.activity, owner.scope, owner.theme, null, null, new ActionCallback(owner, 1), 24));
                return;
            }
            case 6: {
                owner.onBack.c();
                return;
            }
            case 7: {
                owner.showLoading();
                return;
            }
            case 8: {
                // Cases 8 and 9 step the page number down or up by one before showLoading is
                // called; for example, page 3 becomes 2 or 4.
                owner.state.page--;
                owner.showLoading();
                return;
            }
            case 9: {
                owner.state.page++;
                owner.showLoading();
                return;
            }
            default: {
                owner.showLoading();
                return;
            }
        }
    }

    @Override
    public final Object c() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.run();
                return unit;
            }
            case 1: {
                this.run();
                return unit;
            }
            case 2: {
                this.run();
                return unit;
            }
            case 3: {
                this.run();
                return unit;
            }
            case 4: {
                this.run();
                return unit;
            }
            case 5: {
                this.run();
                return unit;
            }
            case 6: {
                this.run();
                return unit;
            }
            case 7: {
                this.run();
                return unit;
            }
            case 8: {
                this.run();
                return unit;
            }
            case 9: {
                this.run();
                return unit;
            }
            default: {
                this.run();
                return unit;
            }
        }
    }
}
