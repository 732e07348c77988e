/*
 * Tests the card dialogs by clicking MainActivity's add button and its list rows. ShadowDialog and
 * ShadowAlertDialog supply the dialog that was opened, and field() reads its inputs. Results are
 * checked in three places: the database through StoredCards, the list rows, and the latest toast.
 * The number is typed in four parts of 2, 2, 8 and 1 digits, and a successful add stores them
 * joined as "12.34-56789012-3".
 */
package com.pelneno.saldomiocali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.pelneno.saldomiocali.entities.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The add, update and delete dialogs, run from MainActivity's own buttons and rows. */
@RunWith(RobolectricTestRunner.class)
public class CardDialogsTest {
    /**
     * The order matches the good array in addRefusesAShortPartOrAnEmptyName: the name first, then
     * the four number parts.
     */
    private static final int[] ADD_FIELDS = {R.id.et_add_dialog_name, R.id.et_add_dialog_number1,
            R.id.et_add_dialog_number2, R.id.et_add_dialog_number3, R.id.et_add_dialog_number4};

    @Test
    public void addStoresTheCardAndListsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_main_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Focus moves on as the 2, 2 and 8 digit parts fill.
        field(dialog, R.id.et_add_dialog_number1).setText("12");
        assertTrue(field(dialog, R.id.et_add_dialog_number2).isFocused());
        field(dialog, R.id.et_add_dialog_number2).setText("34");
        assertTrue(field(dialog, R.id.et_add_dialog_number3).isFocused());
        field(dialog, R.id.et_add_dialog_number3).setText("56789012");
        assertTrue(field(dialog, R.id.et_add_dialog_number4).isFocused());
        field(dialog, R.id.et_add_dialog_number4).setText("3");
        field(dialog, R.id.et_add_dialog_name).setText("Casa");
        dialog.findViewById(R.id.btn_add_dialog_add).performClick();

        List<Card> cards = StoredCards.all();
        assertEquals(1, cards.size());
        assertEquals("12.34-56789012-3", cards.get(0).getCardNumber());
        // A new card starts with amount "0" and an empty update time, so its row ends in " | ".
        assertEquals("0", cards.get(0).getCardAmount());
        assertEquals("", cards.get(0).getCardUpdated());
        assertEquals("Casa | 12.34-56789012-3 | 0 | ", StoredCards.row(activity, 0));
        assertEquals("Tarjeta agregada", ShadowToast.getTextOfLatestToast());
        // A successful add closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addRefusesAShortPartOrAnEmptyName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_main_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] good = {"Casa", "12", "34", "56789012", "3"};

        // Starting at 1 leaves the name whole; each pass drops the first character of one number
        // part. For example, part 3 becomes "6789012" with 7 digits, and part 4 becomes empty.
        for (int shortPart = 1; shortPart < good.length; shortPart++) {
            for (int i = 0; i < good.length; i++) {
                field(dialog, ADD_FIELDS[i]).setText(i == shortPart ? good[i].substring(1) : good[i]);
            }
            dialog.findViewById(R.id.btn_add_dialog_add).performClick();
            assertEquals("part " + shortPart, "Revisa el número de la tarjeta", ShadowToast.getTextOfLatestToast());
        }
        // All four parts are valid here and only the name is empty, so the name message is
        // expected.
        for (int i = 0; i < good.length; i++) {
            field(dialog, ADD_FIELDS[i]).setText(i == 0 ? "" : good[i]);
        }
        dialog.findViewById(R.id.btn_add_dialog_add).performClick();
        assertEquals("Escribe un nombre para la tarjeta", ShadowToast.getTextOfLatestToast());

        // Every refused add keeps the dialog open and stores nothing.
        assertTrue(dialog.isShowing());
        assertTrue(StoredCards.all().isEmpty());
    }

    @Test
    public void addOpensNoDialogWithFiveCardsStored() {
        // Fills exactly the limit; the numbers differ in the last digit of the middle part, so i=2
        // gives "12.34-56789012-3".
        for (int i = 0; i < Config.MAX_SIMULTANEOUS_CARD_ALLOWED; i++) {
            StoredCards.store("Tarjeta " + i, "12.34-5678901" + i + "-3", "0", "");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_main_add).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        // The message text expects Config.MAX_SIMULTANEOUS_CARD_ALLOWED to be 5.
        assertEquals("Solo puedes guardar 5 tarjetas.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateChangesNameAndNumberAndKeepsTheBalance() {
        StoredCards.store("Casa", "12.34-56789012-3", "2500", "Dec 1, 2026, 8:00 AM");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openRow(activity);

        assertEquals("Casa", field(dialog, R.id.et_update_dialog_name).getText().toString());
        // The update dialog splits the stored "12.34-56789012-3" back into 12, 34, 56789012 and 3.
        assertEquals("12", field(dialog, R.id.et_update_dialog_number1).getText().toString());
        assertEquals("34", field(dialog, R.id.et_update_dialog_number2).getText().toString());
        assertEquals("56789012", field(dialog, R.id.et_update_dialog_number3).getText().toString());
        assertEquals("3", field(dialog, R.id.et_update_dialog_number4).getText().toString());

        field(dialog, R.id.et_update_dialog_name).setText("Oficina");
        // Only the name and the third part change; the other parts keep their prefilled values.
        field(dialog, R.id.et_update_dialog_number3).setText("11112222");
        dialog.findViewById(R.id.btn_update_dialog_update).performClick();

        // The balance and the update time survive an edit of the name and number.
        assertEquals("Oficina | 12.34-11112222-3 | 2500 | Dec 1, 2026, 8:00 AM", StoredCards.row(activity, 0));
        Card card = StoredCards.all().get(0);
        assertEquals("12.34-11112222-3", card.getCardNumber());
        assertEquals("2500", card.getCardAmount());
        assertEquals("Tarjeta actualizada", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheCardOnYes() {
        StoredCards.store("Casa", "12.34-56789012-3", "2500", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openRow(activity);

        dialog.findViewById(R.id.btn_update_dialog_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the button posted before the card count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, StoredCards.all().size());
        // Choosing No keeps both the card and the update dialog.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_update_dialog_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StoredCards.all().isEmpty());
        // Yes removes the stored card and its row, and closes both dialogs.
        assertEquals(0, StoredCards.rowCount(activity));
        assertFalse(dialog.isShowing());
        assertFalse(confirm.isShowing());
    }

    private static Dialog openRow(MainActivity activity) {
        ListView list = activity.findViewById(R.id.lv_main_items);
        // getView with no recycled view builds a fresh row 0, which is clicked as position 0 with
        // id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    private static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }
}
