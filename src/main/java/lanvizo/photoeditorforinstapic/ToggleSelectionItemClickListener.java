/*
 * Toggles a tapped sticker in or out of MainActivity.stickerSelection. dialogOpen picks which list
 * the grid is showing: true means emojiList1 and false means emojiList2. The item's checked flag
 * decides whether it is added or removed, which keeps the flag and the selection list in step.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;
import android.widget.AdapterView;

class ToggleSelectionItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ToggleSelectionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        // Positions are valid only against the list the adapter was last given, so this flag must
        // match that list.
        if (activity.dialogOpen) {
            // For example, tapping position 3 twice while emojiList1 is shown adds emojiList1's
            // item 3 and then removes it again.
            if (activity.emojiList1.get(position).checked) {
                activity.emojiList1.get(position).checked = false;
                activity.stickerSelection.remove(activity.emojiList1.get(position));
            } else {
                activity.emojiList1.get(position).checked = true;
                activity.stickerSelection.add(activity.emojiList1.get(position));
            }
            // Assigning the value it already holds leaves the flag unchanged.
            activity.dialogOpen = true;
        } else {
            if (activity.emojiList2.get(position).checked) {
                activity.emojiList2.get(position).checked = false;
                activity.stickerSelection.remove(activity.emojiList2.get(position));
            } else {
                activity.emojiList2.get(position).checked = true;
                activity.stickerSelection.add(activity.emojiList2.get(position));
            }
            activity.dialogOpen = false;
        }

        // The grid is redrawn so the new checked state shows.
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
