package com.bumptech.glide;

import org.json.JSONObject;

import app.ui.Caption;

/** The caption of a title card (d_2.Q) under the name the saved-titles rows use. */
public final class ClickListener {
    private ClickListener() {
    }

    public static Caption toCaption(JSONObject item) {
        return d_2.Q(item);
    }
}
