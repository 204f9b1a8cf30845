/*
 * Checks the scoring rules through a Win built on the Robolectric application: getGold turns five
 * symbols into a GoldType, or null when nothing pays, and PayLine picks from a fifteen-cell grid
 * the five cells each payline reads.
 */
package com.jalrinor.underseaslot.gold;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrinor.underseaslot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The rules that scoring rests on: what a payline wins, and which symbols each payline reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static final int A = R.drawable.slot_a, K = R.drawable.slot_k, DRAGON = R.drawable.slot_dragon,
			WILD = R.drawable.slot_wild;

	private final Win win = new Win(RuntimeEnvironment.getApplication());

	private GoldType gold(int... slots) {
		return win.getGold(slots);
	}

	@Test
	public void aLineWinsByItsRunFromWheelOne() {
		assertEquals(GoldType.K, gold(K, K, K, K, K));
		// A WILD inside the run counts as the run's symbol, so this still pays five K.
		assertEquals(GoldType.K, gold(K, K, K, WILD, K));
		assertEquals(GoldType.k_Four, gold(K, K, K, K, A));
		assertEquals(GoldType.a_Triple, gold(A, A, A, K, A));
		// A at wheel three ends the run at two, and the later WILD and DRAGON don't extend it.
		assertEquals(GoldType.dragon_Two, gold(DRAGON, DRAGON, A, WILD, DRAGON));
		assertEquals(GoldType.DRAGON, gold(WILD, DRAGON, DRAGON, DRAGON, DRAGON));
		// Two K pay nothing, unlike two DRAGON.
		assertNull(gold(K, K, A, WILD, K));
		assertNull(gold(A, K, K, K, K));
	}

	@Test
	public void paylinesTakeOneSymbolOfEachWheelAlongTwentyFiveDistinctPaths() {
		// Each cell holds its own index, so every returned value is a grid position.
		int[] grid = new int[15];
		for (int i = 0; i < 15; i++) {
			grid[i] = i;
		}
		PayLine line = new PayLine(grid);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, line.getSlots(2));
		assertArrayEquals(new int[] { 10, 11, 12, 13, 14 }, line.getSlots(3));
		assertArrayEquals(new int[] { 5, 6, 7, 8, 9 }, line.getSlots(1));
		assertEquals("slot12 slot22 slot32 slot42 slot52", win.getSlots(line.getSlotIds()));
		Set<String> paths = new HashSet<String>();
		for (int n = 1; n <= 25; n++) {
			int[] slots = line.getSlots(n);
			for (int wheel = 0; wheel < 5; wheel++) {
				// Index mod 5 is the wheel, so cell 12 gives 12 % 5 = 2, the third wheel.
				assertEquals(wheel, slots[wheel] % 5);
			}
			assertArrayEquals(slots, line.getSlotIds());
			paths.add(Arrays.toString(slots));
		}
		assertEquals(25, paths.size());
	}
}
