package com.jalrinor.underseaslot.gold;

/**
 * The 15 visible symbols: row 1 of wheels 1 to 5, then row 2, then row 3.
 */
public class PayLine {

	/**
	 * The row (0 top, 1 middle, 2 bottom) that each of the 25 paylines takes on wheels 1 to 5.
	 */
	private static final int[][] LINES = { { 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 },
			{ 0, 1, 2, 1, 0 }, { 2, 1, 0, 1, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 1, 0, 0, 0, 1 },
			{ 1, 2, 2, 2, 1 }, { 1, 0, 1, 2, 1 }, { 1, 2, 1, 0, 1 }, { 0, 1, 0, 1, 0 }, { 2, 1, 2, 1, 2 },
			{ 1, 1, 0, 1, 1 }, { 1, 1, 2, 1, 1 }, { 0, 1, 1, 1, 0 }, { 2, 1, 1, 1, 2 }, { 0, 0, 2, 0, 0 },
			{ 2, 2, 0, 2, 2 }, { 0, 2, 0, 2, 0 }, { 2, 0, 2, 0, 2 }, { 1, 0, 2, 0, 1 }, { 1, 2, 0, 2, 1 },
			{ 0, 2, 2, 2, 0 }, { 2, 0, 0, 0, 2 } };

	private final int[] slots;
	private final int[] slotIds = new int[5];

	public PayLine(int... slots) {
		this.slots = slots;
	}

	/**
	 * The five symbols on payline line (1 to 25), one for each wheel.
	 */
	public int[] getSlots(int line) {
		int[] lineSlots = new int[5];
		for (int wheel = 0; wheel < 5; wheel++) {
			slotIds[wheel] = LINES[line - 1][wheel] * 5 + wheel;
			lineSlots[wheel] = slots[slotIds[wheel]];
		}
		return lineSlots;
	}

	/**
	 * The grid positions (row * 5 + wheel, from 0) of the line last given by getSlots.
	 */
	public int[] getSlotIds() {
		return slotIds.clone();
	}
}
