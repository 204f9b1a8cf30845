package com.jalrinor.underseaslot.gold;

/**
 * The wins of a payline, each with its pay per coin of the per-line bet: the pay table.
 */
public enum GoldType {
	J(125), Q(150), K(200), A(250), POTION(300), DRAGON(1000), HAT(400), TEN(100),
	a_Four(50), k_Four(40), j_Four(25), q_Four(30), potion_Four(60), dragon_Four(200), hat_Four(80), ten_Four(20),
	a_Triple(15), k_Triple(10), j_Triple(5), q_Triple(10), potion_Triple(20), dragon_Triple(50), hat_Triple(25), ten_Triple(5),
	dragon_Two(2);

	public final int pay;

	GoldType(int pay) {
		this.pay = pay;
	}
}
