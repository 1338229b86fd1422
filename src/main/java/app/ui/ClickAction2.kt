/*
 * Handles one click on a login link panel, choosing by kind among copying the panel's link,
 * opening it in another app, asking for a new link, or closing the panel. Each invoke reads the
 * panel's current link, so a click acts on whatever link the panel holds at that moment.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class ClickAction2(private val owner: LoginLinkPanel, private val kind: Int) :
    functions.Function0<Unit> {
    override fun invoke() {
        // 0 copies the link, 1 opens it in a browser, 2 requests a new link, and any other kind
        // finishes the panel.
        when (kind) {
            0 -> {
                // When the panel has no link yet, the click does nothing and no toast appears.
                val link = owner.getLink() ?: return
                val manager = owner.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "لینک موقت ورود به آوینا",
                        link
                    )
                )
                Toast.makeText(owner.activity, "لینک موقت کپی شد", Toast.LENGTH_SHORT).show()
            }

            1 -> {
                val link = owner.getLink() ?: return
                // ACTION_VIEW with CATEGORY_BROWSABLE throws ActivityNotFoundException when no
                // installed app can handle the URI, so the panel's message view asks the user to
                // copy the link instead.
                try {
                    owner.activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                    )
                } catch (_: ActivityNotFoundException) {
                    owner.messageView.text =
                        "مرورگری برای بازکردن لینک پیدا نشد. لینک را کپی و در مرورگر باز کنید."
                }
            }

            2 -> owner.requestLink()
            else -> {
                // Skipped once cancelled, so cancel and onDone run at most once through this
                // path.
                if (!owner.cancelled) {
                    owner.cancel()
                    owner.onDone()
                }
            }
        }
    }
}
