/*
 * A dialog button listener that cancels the dialog it is attached to. The index chosen at
 * construction only picks a branch of the switch, and the clicked button passed to onClick is not
 * read.
 */
package app.ui.background;

import android.content.DialogInterface;

/**
 * Every index only cancels the dialog, so a new index behaves the same.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; onClick reads it only to choose a branch.
     */
    public final int index;

    public DismissClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The switch lists indexes 0 through 12 plus a default, and every branch makes the same
        // cancel call.
        switch (index) {
            case 0: {
                dialogInterface.cancel();
                break;
            }
            case 1: {
                dialogInterface.cancel();
                break;
            }
            case 2: {
                dialogInterface.cancel();
                break;
            }
            case 3: {
                dialogInterface.cancel();
                break;
            }
            case 4: {
                dialogInterface.cancel();
                break;
            }
            case 5: {
                dialogInterface.cancel();
                break;
            }
            case 6: {
                dialogInterface.cancel();
                break;
            }
            case 7: {
                dialogInterface.cancel();
                break;
            }
            case 8: {
                dialogInterface.cancel();
                break;
            }
            case 9: {
                dialogInterface.cancel();
                break;
            }
            case 10: {
                dialogInterface.cancel();
                break;
            }
            case 11: {
                dialogInterface.cancel();
                break;
            }
            case 12: {
                dialogInterface.cancel();
                break;
            }
            default: {
                dialogInterface.cancel();
            }
        }
    }
}
