package listener;

/**
 * What a serie list hands its rows: the screen that asks before a serie is added to or removed
 * from the preferences.
 */
public interface SerieActionListener {
}
