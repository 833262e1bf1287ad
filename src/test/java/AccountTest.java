/*
 * Checks account creation, naming, deletion and reload by driving one shared canvas through the
 * Phone helper, so the tests form one session. The first test creates "Al" in slot 0, and the
 * second adds "Bo" in slot 1 after the name form refuses a blank name and a taken one. The third
 * deletes slot 0 once a cancel has kept it, and the fourth restarts and checks what the welcome
 * screen picks. savedSlot0 reads the record store directly, so assertions cover what was stored
 * and not only the canvas arrays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order is required because each test starts on the screen, and with the accounts, that the
 * previous test left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {
	static GameCanvas c;

	@BeforeClass
	public static void start() {
		c = Phone.welcome();
	}

	/** Slot 0 of the save as loadRecords reads it: coins, avatar, rank, name. */
	static Object[] savedSlot0() throws Exception {
		RecordStore store = RecordStore.openRecordStore("xxxxsave", false);
		// Takes the first record the enumeration returns as slot 0.
		byte[] data = store.getRecord(store.enumerateRecords(null, null, false).nextRecordId());
		store.closeRecordStore();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		return new Object[] {new Integer(in.readInt()), new Integer(in.readInt()), new Integer(in.readInt()), in.readUTF()};
	}

	@Test
	public void a_newAccountIsSavedAndMadeActive() throws Exception {
		// Requires an empty store at the start.
		assertTrue(c.allSlotsEmpty);
		Phone.newAccount(c, 2, "Al");
		assertFalse(c.fromList);
		Object[] slot = savedSlot0();
		// 1000 coins because the name was new; bankroll 0 is a hall computer's 5000 and bankroll
		// 10 is the last opponent's 200000.
		assertEquals(new Integer(1000), slot[0]);
		assertEquals(new Integer(2), slot[1]);
		assertEquals("Al", slot[3]);
		assertEquals(5000, c.recordBankrolls[0][0]);
		assertEquals(200000, c.recordBankrolls[0][10]);
		// fromList is false after creation, so fire on the welcome screen activates activeSlot.
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 3);
		assertEquals("Al", c.selfName);
		assertEquals(1000, c.coins);
	}

	@Test
	public void b_nameFormChecksItsName() {
		Phone.menu(c, 5);
		Phone.on(c, 11);
		// Moves from the active slot 0 to the empty row 1, where soft left opens the new-account
		// screen.
		Phone.press(c, Phone.DOWN, () -> c.selectedRow == 1);
		Phone.press(c, Phone.SOFT_LEFT, () -> c.nextScreen == 24);
		Phone.on(c, 24);
		Phone.press(c, Phone.FIRE, () -> c.showConfirm);
		UserNameForm form = Phone.openForm(c);
		// an empty name keeps the form open with its prompt
		form.nameField.setString("  ");
		form.commandAction(form.okCommand, form);
		assertSame(form, c.display.getCurrent());
		assertEquals("请输入您的用户名！", form.nameField.getLabel());
		// a saved name is refused
		form.nameField.setString("Al");
		form.commandAction(form.okCommand, form);
		assertSame(form, c.display.getCurrent());
		assertEquals("该用户名已经存在！请重新输入", form.nameField.getLabel());
		// Cancel returns to the avatar choice
		form.commandAction(form.cancelCommand, form);
		Phone.on(c, 24);
		// Cancel comes back to screen 24 without newUser, so the avatar choice starts again.
		assertFalse(c.hasAvatar);
		// a new name goes into the next empty slot
		Phone.press(c, Phone.FIRE, () -> c.showConfirm);
		form = Phone.openForm(c);
		form.nameField.setString("Bo");
		form.commandAction(form.okCommand, form);
		Phone.on(c, 24);
		assertTrue(c.hasAvatar);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 21);
		Phone.on(c, 21);
		assertEquals("Bo", c.recordNames[1]);
	}

	@Test
	public void c_deleteAsksFirst() throws Exception {
		Phone.press(c, Phone.SOFT_LEFT, () -> c.nextScreen == 11);
		Phone.on(c, 11);
		Phone.press(c, Phone.UP, () -> c.selectedRow == 0);
		Phone.press(c, Phone.SOFT_RIGHT, () -> c.nextScreen == 25);
		Phone.on(c, 25);
		// No keeps the account
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 11);
		Phone.on(c, 11);
		assertEquals("Al", c.recordNames[0]);
		Phone.press(c, Phone.SOFT_RIGHT, () -> c.nextScreen == 25);
		Phone.on(c, 25);
		Phone.press(c, Phone.LEFT, () -> c.confirmChoice == 0);
		Phone.press(c, Phone.FIRE, () -> c.nextScreen == 11);
		Phone.on(c, 11);
		assertEquals("----", c.recordNames[0]);
		assertEquals("----", savedSlot0()[3]);
		// Slot 1 still holds Bo, so accounts remain.
		assertFalse(c.allSlotsEmpty);
	}

	@Test
	public void d_restartShowsTheSavedAccount() {
		// A new game reads the same store; its constructor picks the lowest filled slot, now 1,
		// and sets fromList.
		c = Phone.restart(Phone.current()).canvas;
		Phone.on(c, 20);
		assertFalse(c.allSlotsEmpty);
		assertTrue(c.fromList);
		assertEquals(1, c.selectedRow);
		assertEquals("Bo", c.recordNames[1]);
		assertEquals("----", c.recordNames[0]);
	}
}
