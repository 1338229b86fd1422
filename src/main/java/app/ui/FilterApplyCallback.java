package app.ui;

/** What a filter dialog hands its applied filters to: invoke(filters). */
public interface FilterApplyCallback extends o4.l_2 {
}
