/*
 * Runs on every scroll event and looks for the last row on screen. If the adapter shows fewer rows
 * than its full list, it raises loadedPages and refreshes on a later frame. Only SerieAdapter and
 * CharacterListAdapter are paged; kind and owner are not read here.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' scroll listener: when the last row shows and the list holds more, the next page is
 * shown. Kind names the list: 1 details, 2 preferences, 3 chats, 4 likes, 5 super likes.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public PagingScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A missing adapter or layout manager, or a last visible row before the end, stops here.
        // With an empty adapter the last visible position is -1, which is not below 0 - 1, so the
        // check passes.
        if (adapter == null || layoutManager == null
                || layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
            return;
        }
        if (adapter instanceof SerieAdapter) {
            SerieAdapter series = (SerieAdapter) adapter;
            // Paging stops once the shown count reaches the size of the full list, so further
            // scrolls change nothing.
            if (series.getItemCount() < series.series.size()) {
                series.loadedPages++;
                // The refresh is posted rather than called directly, so the adapter is not changed
                // inside the RecyclerView's own scroll callback.
                recyclerView.post(series::notifyDataSetChanged);
            }
        } else if (adapter instanceof CharacterListAdapter) {
            CharacterListAdapter characters = (CharacterListAdapter) adapter;
            if (characters.getItemCount() < characters.characters.size()) {
                characters.loadedPages++;
                recyclerView.post(characters::notifyDataSetChanged);
            }
        }
    }
}
