package app.ui;

/** An entry of a browse panel, handed to the panel's entry listener when chosen. */
public interface PanelEntry {
}
