/*
 * Subclasses FileProvider without adding members, so its behaviour is FileProvider's own.
 */
package com.bridador.mobile;

import androidx.core.content.FileProvider;

public final class ViewerTasteProvider extends FileProvider {
}
