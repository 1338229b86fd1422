package com.bridador.mobile;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;

import app.ui.OfflineDownloads;

/**
 * The app's download service: the ADD_DOWNLOAD, SET_STOP_REASON and REMOVE_DOWNLOAD intents of the
 * offline downloads go to the download manager of the app's offline store.
 */
public final class MediaDownloadService extends DownloadService {
    @Override
    protected DownloadManager getDownloadManager() {
        return OfflineDownloads.getInstance(this).downloadManager;
    }
}
