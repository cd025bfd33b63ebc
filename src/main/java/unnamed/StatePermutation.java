/*
 * Applies one fixed, straight-line sequence of bitwise operations to the fields of a shared
 * CipherState, behind the BlockTransform interface. The constructor keeps a reference to the state
 * object. Each processBlock call then rewrites many of its fields in place, and each statement
 * reads values that earlier statements wrote, so the result depends both on the state on entry and
 * on the exact order of the assignments. Only AND, OR, XOR and AND-with-complement appear, so bit
 * i of every result depends only on bit i of the fields it reads. The byte arrays handed to
 * processBlock are never touched.
 */
package unnamed;

/**
 * Both the class and its single method are final, so subclassing cannot alter the operation
 * sequence; any change to the transform means editing the method body itself.
 */
final class StatePermutation implements BlockTransform
{
	/**
	 * The object that every processBlock call reads and writes. It is the instance passed to the
	 * constructor, not a copy, so every other holder of that CipherState sees the updates, and two
	 * transforms built on one state change each other's inputs.
	 */
	private CipherState state;

	/**
	 * Stores the reference without checking it. A null state is accepted here and only fails with
	 * a NullPointerException at the first field access in processBlock.
	 */
	StatePermutation(CipherState state)
	{
		this.state = state;
	}

	/**
	 * Applies the state permutation function to the state, ignores given arguments
	 */
	@Override
	public final void processBlock(final byte[] in, final byte[] out)
	{
		// Neither in nor out is dereferenced, so null arrays are accepted. Statements cannot be
		// reordered, because each one reads fields at their current value, including values
		// written earlier in this call. a & ~b clears from a every bit set in b: for s67 = 0b1011
		// and s34 = 0b0110 the result is 0b1001.
		state.s67 = state.s67 & ~state.s34;
		state.s67 = state.s139 ^ state.s67;
		state.s67 = state.s105 | state.s67;
		state.s67 = state.s69 ^ state.s67;
		// The s67 chain ends here and is folded into s64, which is in turn XORed into s45. The
		// form x = y ^ x keeps the old content of x, and XORing the same y in again would restore
		// it.
		state.s64 = state.s67 ^ state.s64;
		state.s45 = state.s64 ^ state.s45;
		// The old s114 survives only through the OR with s2: where s2 has a bit set, the previous
		// s114 bit has no influence on the result.
		state.s114 = state.s2 | state.s114;
		state.s114 = state.s94 ^ state.s114;
		state.s114 = state.s114 | state.s34;
		state.s114 = state.s152 ^ state.s114;
		state.s96 = state.s114 ^ state.s96;
		state.s96 = state.s10 & state.s96;
		state.s96 = state.s141 ^ state.s96;
		state.s43 = state.s96 ^ state.s43;
		// s78 and then s30 receive XOR updates before the mask s30 & s0 is taken. Every later use
		// of s30 in this first part sees the updated value, so these two statements must stay
		// ahead of it.
		state.s78 = state.s116 ^ state.s78;
		state.s30 = state.s78 ^ state.s30;
		// The previous s78 is discarded from here on. The next statements mask s62 and s54 against
		// the new value: with s62 = 0b1100 and s78 = 0b1010, s116 becomes 0b0100 and s96 becomes
		// 0b1000.
		state.s78 = state.s30 & state.s0;
		state.s116 = state.s62 & ~state.s78;
		state.s96 = state.s62 & state.s78;
		// s141 starts from the same s62 & s78 as s96 and is then cut out of s54, leaving s54 bits
		// only where that value is 0.
		state.s141 = state.s62 & state.s78;
		state.s141 = state.s54 & ~state.s141;
		state.s114 = state.s54 & state.s78;
		state.s152 = state.s0 & ~state.s78;
		// s152 now holds s0 with the s78 bits removed. This statement, the two after it, the s67
		// statement and the reassignment of s152 all compute s62 & ~s152 from this value, so s152
		// must not change before they run.
		state.s94 = state.s62 & ~state.s152;
		state.s64 = state.s62 & ~state.s152;
		state.s64 = state.s30 ^ state.s64;

		state.s67 = state.s62 & ~state.s152;
		state.s67 = state.s78 ^ state.s67;
		state.s67 = state.s67 | state.s54;
		// Overwrites s152 with the same masked value that was read above. This is the last read of
		// the earlier s152, which is why it follows the s94, s64 and s67 statements.
		state.s152 = state.s62 & ~state.s152;
		// s69 and s139 start a separate chain driven by s30, s160, s163, s108, s38 and s6. Their
		// previous contents are discarded.
		state.s69 = state.s30 | state.s160;
		state.s69 = state.s163 ^ state.s69;
		state.s69 = state.s69 ^ state.s38;
		state.s139 = state.s108 & ~state.s30;
		state.s139 = state.s139 & state.s38;
		state.s139 = state.s163 ^ state.s139;
		state.s139 = state.s139 & ~state.s6;
		// s139 absorbs the s69 value computed just above. s69 is then rebuilt for a different
		// chain, so that first s69 value exists only between these statements.
		state.s139 = state.s69 ^ state.s139;
		state.s69 = state.s160 & ~state.s30;
		state.s69 = state.s59 ^ state.s69;
		state.s69 = state.s69 & state.s38;
		state.s97 = state.s30 | state.s0;
		state.s87 = state.s62 & ~state.s97;
		// (a & ~b) ^ b equals a | b, because the two operands share no set bits. With s62 = 0b0101
		// and s97 = 0b0011 this gives 0b0100 ^ 0b0011 = 0b0111, so s87 is s62 | s97 before s54 is
		// masked against it.
		state.s87 = state.s97 ^ state.s87;
		state.s87 = state.s54 & ~state.s87;
		state.s111 = state.s62 & state.s97;
		state.s111 = state.s30 ^ state.s111;
		// s114 still holds s54 & s78 from above. s111 is read here and only afterwards narrowed by
		// s54, so the two statements cannot swap.
		state.s114 = state.s111 ^ state.s114;
		state.s114 = state.s38 | state.s114;
		state.s111 = state.s54 & state.s111;

		state.s162 = state.s97 | state.s54;
		// s116 still holds s62 & ~s78 at this point. s97 is read here and overwritten on the very
		// next line, so the order of these two statements matters.
		state.s116 = state.s97 ^ state.s116;
		state.s97 = state.s116 ^ state.s54;
		// s18 is the bits of s30 that are not in s0. The mirror value s0 & ~s30 is built into s147
		// further down. The two share no bits, and their XOR equals the s30 ^ s0 stored into s97
		// below.
		state.s18 = state.s30 & ~state.s0;
		state.s152 = state.s18 ^ state.s152;
		state.s152 = state.s152 & ~state.s54;
		// s153 is read here, and again when s66 is built, with the value it had on entry, because
		// it is first rewritten only after both reads.
		state.s152 = state.s153 ^ state.s152;
		state.s130 = state.s18 ^ state.s62;
		state.s111 = state.s130 ^ state.s111;
		state.s130 = state.s18 & ~state.s54;
		state.s130 = state.s116 ^ state.s130;
		state.s130 = state.s38 | state.s130;
		state.s96 = state.s18 ^ state.s96;
		state.s116 = state.s62 & state.s18;
		state.s116 = state.s78 ^ state.s116;
		state.s116 = state.s54 & ~state.s116;
		state.s116 = state.s96 ^ state.s116;
		state.s116 = state.s116 & ~state.s38;
		state.s116 = state.s97 ^ state.s116;
		state.s18 = state.s62 & state.s18;
		// s97 is replaced by s30 ^ s0 after its last use as s116 ^ s54. The s18 value built from
		// it on the next line mixes this with s62 & s18.
		state.s97 = state.s30 ^ state.s0;
		state.s18 = state.s97 ^ state.s18;
		state.s67 = state.s18 ^ state.s67;
		state.s67 = state.s67 & ~state.s38;
		state.s96 = state.s62 & state.s97;
		state.s96 = state.s78 ^ state.s96;
		state.s99 = state.s62 & ~state.s97;
		state.s99 = state.s78 ^ state.s99;
		state.s78 = state.s60 & ~state.s30;
		// (a & ~b) ^ a equals a & b. With s60 = 0b1100 and s30 = 0b1010, s60 & ~s30 = 0b0100 and
		// XOR with s60 gives 0b1000, so s78 is s60 & s30 before the s38 and s6 masking.
		state.s78 = state.s60 ^ state.s78;
		state.s78 = state.s78 & state.s38;
		state.s78 = state.s30 ^ state.s78;
		state.s78 = state.s78 & ~state.s6;
		state.s78 = state.s30 ^ state.s78;
		// The finished s78 is masked by s14 and stays untouched until it is folded into s94 and
		// s29 much further down.
		state.s78 = state.s14 & ~state.s78;
		state.s147 = state.s0 & ~state.s30;
		state.s144 = state.s62 & state.s147;
		state.s66 = state.s54 & ~state.s144;
		state.s66 = state.s64 ^ state.s66;
		state.s66 = state.s38 | state.s66;
		state.s66 = state.s111 ^ state.s66;
		// s144 is reused: first as s54 & ~(s62 & s147) feeding s66, then as s54 & s62 & s147 XORed
		// with s99.
		state.s144 = state.s54 & state.s144;

		state.s144 = state.s99 ^ state.s144;
		state.s99 = state.s62 & state.s147;
		state.s99 = state.s97 ^ state.s99;
		state.s141 = state.s99 ^ state.s141;
		state.s141 = state.s38 | state.s141;
		state.s99 = state.s62 & state.s147;

		// a ^ (b & a) equals a & ~b. s99 was just set to s62 & s147, so this yields s147 & ~s62:
		// with s147 = 0b0110 and s62 = 0b0011 that is 0b0110 ^ 0b0010 = 0b0100.
		state.s99 = state.s147 ^ state.s99;
		state.s99 = state.s54 & state.s99;
		state.s99 = state.s18 ^ state.s99;
		state.s130 = state.s99 ^ state.s130;
		state.s130 = state.s46 & state.s130;
		state.s130 = state.s66 ^ state.s130;
		// s121 takes its XOR update here. The s161, s76 and s130 statements that follow, and the
		// many later masks against s121, all use this new value.
		state.s121 = state.s130 ^ state.s121;

		state.s161 = state.s121 | state.s161;
		// s76 keeps only the bits where the new s121 is clear. It is only completed much later, by
		// XORing in s27 | s75 and s107.
		state.s76 = state.s76 & ~state.s121;
		state.s130 = state.s121 | state.s157;
		state.s66 = state.s54 & state.s147;
		state.s66 = state.s153 ^ state.s66;
		state.s66 = state.s66 & ~state.s38;
		state.s66 = state.s144 ^ state.s66;
		state.s66 = state.s46 & ~state.s66;
		state.s66 = state.s116 ^ state.s66;
		// s9 is updated before any of the s9, s134, s115 and s89 combinations below, which all
		// expect the new value.
		state.s9 = state.s66 ^ state.s9;
		state.s66 = state.s9 & state.s134;

		state.s116 = state.s66 & ~state.s115;

		// s116 and s144 receive the same value, s9 & s134 & ~s115. Each is then combined with
		// different terms below.
		state.s144 = state.s66 & ~state.s115;
		state.s137 = state.s66 ^ state.s137;
		state.s66 = state.s9 & ~state.s134;
		state.s153 = state.s66 & ~state.s115;
		state.s153 = state.s66 ^ state.s153;
		state.s99 = state.s66 ^ state.s115;
		state.s18 = state.s89 & ~state.s99;
		state.s97 = state.s89 & state.s99;
		state.s97 = state.s137 ^ state.s97;
		state.s66 = state.s66 & state.s89;
		state.s66 = state.s153 ^ state.s66;
		state.s153 = state.s134 ^ state.s9;
		state.s137 = state.s153 & ~state.s89;
		state.s151 = state.s153 ^ state.s151;
		state.s111 = state.s89 & state.s151;
		state.s64 = state.s89 & ~state.s151;
		state.s64 = state.s9 ^ state.s64;
		state.s74 = state.s134 | state.s9;

		// (a | b) & ~b equals a & ~b, so s124 is s134 & ~s9. The s151 statement further down
		// recomputes that same value directly.
		state.s124 = state.s74 & ~state.s9;
		state.s143 = state.s89 | state.s124;
		state.s143 = state.s99 ^ state.s143;

		// s164 keeps its entry value through this XOR. It is then narrowed by s89 and combined
		// with the rebuilt s116 below.
		state.s164 = state.s124 ^ state.s164;
		state.s124 = state.s164 & state.s89;
		state.s124 = state.s9 ^ state.s124;
		state.s164 = state.s164 & state.s89;
		state.s116 = state.s74 ^ state.s116;
		state.s164 = state.s116 ^ state.s164;
		state.s86 = state.s74 ^ state.s86;
		state.s86 = state.s86 & ~state.s89;
		state.s116 = state.s9 & ~state.s115;
		state.s116 = state.s134 ^ state.s116;
		state.s116 = state.s116 & ~state.s89;
		state.s116 = state.s151 ^ state.s116;
		state.s151 = state.s134 & ~state.s9;
		state.s144 = state.s151 ^ state.s144;
		state.s18 = state.s144 ^ state.s18;
		state.s144 = state.s151 & ~state.s115;
		state.s144 = state.s74 ^ state.s144;
		state.s111 = state.s144 ^ state.s111;
		state.s137 = state.s144 ^ state.s137;
		state.s151 = state.s151 & ~state.s115;
		state.s151 = state.s9 ^ state.s151;
		state.s158 = state.s151 ^ state.s158;
		state.s151 = state.s9 ^ state.s115;
		state.s151 = state.s89 | state.s151;
		state.s151 = state.s153 ^ state.s151;
		// s94 still holds s62 & ~s152 from the start of the method. Here s147 and s54 are mixed
		// into it, and the result is XORed into s67.
		state.s94 = state.s147 ^ state.s94;
		state.s94 = state.s54 & state.s94;
		state.s94 = state.s96 ^ state.s94;
		state.s67 = state.s94 ^ state.s67;

		state.s94 = state.s126 ^ state.s30;
		state.s94 = state.s94 & ~state.s38;
		// ((a ^ b) & ~m) ^ a selects per bit: where s38 is 1 the result is s126, where it is 0 it
		// is s30. For s126 = 0b1100, s30 = 0b1010 and s38 = 0b0110 the result is 0b1010 ^ 0b0100 =
		// 0b1110 before the OR with s6.
		state.s94 = state.s126 ^ state.s94;
		state.s94 = state.s6 | state.s94;

		// s126 is overwritten only after its two reads in the selection above. From here on it
		// means s60 & ~s30.
		state.s126 = state.s60 & ~state.s30;
		state.s65 = state.s126 ^ state.s65;
		state.s65 = state.s6 | state.s65;
		state.s96 = state.s126 & state.s38;
		state.s96 = state.s163 ^ state.s96;
		state.s96 = state.s6 | state.s96;
		state.s96 = state.s126 ^ state.s96;
		state.s96 = state.s14 & state.s96;
		state.s96 = state.s139 ^ state.s96;
		state.s96 = state.s96 ^ state.s33;
		// From this point s96 acts as a mask for many fields. It must be final here, after the
		// s14, s139 and s33 terms have gone in.
		state.s164 = state.s164 & ~state.s96;

		state.s164 = state.s137 ^ state.s164;
		state.s137 = state.s96 & ~state.s41;
		state.s139 = state.s57 & state.s137;

		// s137 combines s96 & ~s41 with s57 and is folded into s13. It is then reassigned to s41 |
		// s96 for the block that follows.
		state.s137 = state.s137 ^ state.s57;
		state.s13 = state.s137 ^ state.s13;
		state.s158 = state.s158 | state.s96;
		state.s137 = state.s41 | state.s96;
		state.s126 = state.s57 & ~state.s137;
		state.s126 = state.s96 ^ state.s126;
		state.s126 = state.s126 & state.s3;

		state.s163 = state.s57 & state.s137;
		state.s147 = state.s57 & ~state.s137;

		state.s153 = state.s3 & ~state.s147;
		state.s153 = state.s128 ^ state.s153;
		// (s41 | s96) & ~s96 reduces to s41 & ~s96, so s128 holds the s41 bits outside s96.
		state.s128 = state.s137 & ~state.s96;
		state.s144 = state.s137 ^ state.s57;
		state.s74 = state.s3 | state.s144;
		state.s131 = state.s137 ^ state.s131;
		state.s126 = state.s131 ^ state.s126;
		state.s131 = state.s96 & state.s41;
		state.s99 = state.s3 | state.s131;
		state.s100 = state.s131 ^ state.s57;
		state.s100 = state.s100 ^ state.s3;
		state.s138 = state.s96 & ~state.s131;
		state.s139 = state.s138 ^ state.s139;
		state.s72 = state.s138 ^ state.s72;
		state.s72 = state.s3 | state.s72;
		state.s72 = state.s57 ^ state.s72;
		state.s150 = state.s138 ^ state.s150;
		state.s138 = state.s3 & ~state.s150;
		// s106 is s41 ^ s96, which for 0b1100 and 0b1010 gives 0b0110. It is used both masked by
		// s57 and masked against s57 below, before being rebuilt from s137 and s147.
		state.s106 = state.s41 ^ state.s96;
		state.s163 = state.s106 ^ state.s163;
		state.s163 = state.s3 | state.s163;
		state.s155 = state.s57 & state.s106;
		state.s155 = state.s131 ^ state.s155;
		state.s155 = state.s155 & ~state.s3;
		state.s155 = state.s150 ^ state.s155;
		state.s150 = state.s57 & state.s106;
		state.s150 = state.s128 ^ state.s150;
		state.s150 = state.s3 & ~state.s150;
		state.s106 = state.s57 & ~state.s106;
		state.s106 = state.s137 ^ state.s106;
		state.s106 = state.s3 | state.s106;
		state.s106 = state.s147 ^ state.s106;
		state.s79 = state.s96 ^ state.s79;
		state.s163 = state.s79 ^ state.s163;
		state.s127 = state.s79 ^ state.s127;
		state.s124 = state.s96 | state.s124;
		state.s124 = state.s66 ^ state.s124;
		state.s66 = state.s3 & ~state.s96;
		state.s66 = state.s139 ^ state.s66;
		state.s18 = state.s18 & ~state.s96;
		state.s18 = state.s97 ^ state.s18;
		state.s64 = state.s64 & ~state.s96;
		state.s64 = state.s151 ^ state.s64;
		state.s151 = state.s57 & ~state.s96;
		state.s151 = state.s96 ^ state.s151;
		state.s150 = state.s151 ^ state.s150;
		state.s151 = state.s3 | state.s151;
		state.s111 = state.s111 & ~state.s96;
		state.s111 = state.s116 ^ state.s111;
		state.s86 = state.s96 | state.s86;
		state.s86 = state.s143 ^ state.s86;
		// s143 last served as an input to s86 on the line above, so it can be reused here for the
		// s75, s30 and s59 combination.
		state.s143 = state.s75 & ~state.s30;
		state.s143 = state.s59 ^ state.s143;
		state.s59 = state.s143 & state.s38;
		state.s71 = state.s143 ^ state.s71;
		state.s143 = state.s108 & ~state.s30;
		state.s143 = state.s160 ^ state.s143;
		state.s59 = state.s143 ^ state.s59;
		state.s59 = state.s6 | state.s59;
		state.s75 = state.s75 & ~state.s30;

		state.s75 = state.s108 ^ state.s75;
		state.s75 = state.s75 & state.s38;
		// This is the first write of s160 in this call. Every earlier read of s160 saw its entry
		// value.
		state.s160 = state.s30 ^ state.s62;
		state.s162 = state.s160 ^ state.s162;
		state.s141 = state.s162 ^ state.s141;
		state.s87 = state.s160 ^ state.s87;

		state.s114 = state.s87 ^ state.s114;
		state.s114 = state.s46 & ~state.s114;
		state.s114 = state.s67 ^ state.s114;
		state.s11 = state.s114 ^ state.s11;
		// The same s30 | s60 is computed here and again a few statements below. One copy is XORed
		// with s92 and the other with s22, and both feed the s69 and s75 chains.
		state.s114 = state.s30 | state.s60;
		state.s114 = state.s92 ^ state.s114;
		state.s69 = state.s114 ^ state.s69;
		state.s75 = state.s114 ^ state.s75;
		state.s59 = state.s75 ^ state.s59;
		state.s75 = state.s30 | state.s60;
		state.s75 = state.s22 ^ state.s75;

		state.s75 = state.s75 & ~state.s38;
		state.s75 = state.s6 | state.s75;
		state.s75 = state.s69 ^ state.s75;
		state.s75 = state.s14 & ~state.s75;
		state.s69 = state.s30 | state.s108;
		state.s69 = state.s38 & state.s69;
		state.s69 = state.s143 ^ state.s69;
		state.s94 = state.s69 ^ state.s94;
		state.s78 = state.s94 ^ state.s78;
		// s29 takes its update from the finished s78 and s94. s78 is then reused as s45 ^ s29,
		// where s45 is the value updated at the start of the method.
		state.s29 = state.s78 ^ state.s29;
		state.s78 = state.s45 ^ state.s29;
		state.s95 = state.s29 | state.s95;
		state.s95 = state.s73 ^ state.s95;
		// Both statements read the same s95. s73 gets the bits of s95 outside s121, and the new
		// s95 gets the bits of s121 outside the old s95, so the two results never share a set bit.
		// The s73 statement must run first.
		state.s73 = state.s95 & ~state.s121;
		state.s95 = state.s121 & ~state.s95;
		state.s113 = state.s113 & ~state.s29;

		state.s113 = state.s110 ^ state.s113;
		state.s73 = state.s113 ^ state.s73;
		state.s34 = state.s73 ^ state.s34;
		state.s95 = state.s113 ^ state.s95;
		state.s149 = state.s95 ^ state.s149;
		state.s145 = state.s145 & ~state.s29;
		state.s145 = state.s85 ^ state.s145;
		// Same split as for s95 above, this time of s145 around s121, into s85 and the new s145.
		state.s85 = state.s145 & ~state.s121;
		state.s145 = state.s121 & ~state.s145;
		state.s95 = state.s45 & ~state.s29;
		state.s113 = state.s95 & ~state.s37;
		state.s73 = state.s95 & ~state.s37;
		state.s110 = state.s45 & state.s29;
		state.s94 = state.s29 & ~state.s110;
		state.s69 = state.s37 | state.s94;

		state.s143 = state.s29 | state.s45;
		// (s29 | s45) & ~s29 reduces to s45 & ~s29, the same value s95 received just above.
		state.s143 = state.s143 & ~state.s29;
		state.s107 = state.s29 | state.s107;
		state.s107 = state.s120 ^ state.s107;
		state.s85 = state.s107 ^ state.s85;
		state.s62 = state.s85 ^ state.s62;
		state.s145 = state.s107 ^ state.s145;
		state.s52 = state.s145 ^ state.s52;
		state.s145 = state.s29 & ~state.s45;
		state.s122 = state.s30 ^ state.s122;
		state.s68 = state.s122 ^ state.s68;
		state.s68 = state.s68 & ~state.s38;
		state.s68 = state.s152 ^ state.s68;
		state.s68 = state.s46 & state.s68;
		state.s68 = state.s141 ^ state.s68;
		// s61 is updated here, and the following block combines only s61, s15, s31, s23, s7 and
		// s39 with earlier results.
		state.s61 = state.s68 ^ state.s61;

		state.s68 = state.s31 | state.s61;
		state.s141 = state.s15 & ~state.s61;
		state.s152 = state.s15 & ~state.s61;
		state.s122 = state.s15 & state.s61;
		state.s122 = state.s31 & ~state.s122;
		state.s133 = state.s61 ^ state.s133;
		state.s107 = state.s61 & ~state.s23;
		state.s85 = state.s15 & state.s107;
		// a & ~(a & ~b) equals a & b, so s120 is s61 & s23, the same value s67 is given a few
		// statements later.
		state.s120 = state.s61 & ~state.s107;
		state.s114 = state.s31 & ~state.s120;
		state.s92 = state.s15 & ~state.s107;
		// This is the (a & ~b) ^ b identity again: s92 ends up as s15 | s107.
		state.s92 = state.s107 ^ state.s92;
		state.s67 = state.s61 & state.s23;
		state.s87 = state.s67 ^ state.s15;
		state.s68 = state.s87 ^ state.s68;
		state.s87 = state.s87 & state.s31;
		state.s160 = state.s15 & state.s61;
		state.s162 = state.s15 & ~state.s61;
		state.s162 = state.s162 & state.s31;
		state.s162 = state.s140 ^ state.s162;
		state.s162 = state.s7 & ~state.s162;

		state.s140 = state.s15 & ~state.s61;
		state.s140 = state.s107 ^ state.s140;
		state.s107 = state.s15 & state.s61;
		state.s107 = state.s67 ^ state.s107;
		state.s116 = state.s107 & state.s31;

		state.s97 = state.s107 & ~state.s31;
		// (a & ~b) ^ a equals a & b, so s97 briefly holds the same s107 & s31 as s116, before s7
		// and s39 are applied.
		state.s97 = state.s107 ^ state.s97;
		state.s97 = state.s7 & state.s97;
		state.s97 = state.s39 | state.s97;
		state.s107 = state.s15 & state.s61;
		state.s139 = state.s15 & ~state.s61;
		state.s139 = state.s67 ^ state.s139;

		state.s139 = state.s139 & state.s31;
		state.s139 = state.s133 ^ state.s139;
		state.s139 = state.s7 & state.s139;
		// s133 was read once above, to update s136 via XOR, and is only now overwritten with s23 ^
		// s61.
		state.s133 = state.s23 ^ state.s61;
		state.s107 = state.s133 ^ state.s107;
		state.s107 = state.s107 & ~state.s31;
		state.s107 = state.s140 ^ state.s107;
		state.s67 = state.s15 & ~state.s133;
		state.s67 = state.s67 & state.s31;
		state.s141 = state.s133 ^ state.s141;
		state.s116 = state.s141 ^ state.s116;
		state.s116 = state.s7 & state.s116;
		state.s116 = state.s68 ^ state.s116;
		state.s87 = state.s133 ^ state.s87;
		state.s136 = state.s87 ^ state.s136;
		state.s87 = state.s61 & ~state.s110;

		state.s133 = state.s23 & ~state.s61;
		state.s68 = state.s31 & ~state.s133;
		state.s68 = state.s140 ^ state.s68;
		state.s68 = state.s7 & state.s68;
		state.s152 = state.s133 ^ state.s152;
		state.s140 = state.s31 & ~state.s152;
		state.s140 = state.s120 ^ state.s140;
		state.s68 = state.s140 ^ state.s68;
		state.s68 = state.s68 & ~state.s39;
		state.s68 = state.s116 ^ state.s68;
		state.s50 = state.s68 ^ state.s50;
		state.s152 = state.s31 & ~state.s152;
		state.s152 = state.s92 ^ state.s152;

		state.s162 = state.s152 ^ state.s162;
		// s133 currently holds s23 & ~s61, so ORing in s61 gives s23 | s61.
		state.s152 = state.s133 | state.s61;

		state.s160 = state.s152 ^ state.s160;
		state.s122 = state.s160 ^ state.s122;
		state.s122 = state.s7 & state.s122;
		state.s122 = state.s114 ^ state.s122;
		state.s122 = state.s122 | state.s39;
		state.s122 = state.s136 ^ state.s122;
		state.s122 = state.s122 ^ state.s28;
		state.s85 = state.s152 ^ state.s85;

		state.s67 = state.s85 ^ state.s67;
		state.s139 = state.s67 ^ state.s139;
		state.s139 = state.s139 & ~state.s39;
		state.s139 = state.s162 ^ state.s139;
		// s54 takes its update only here. Every earlier use in this call, including the first
		// block, saw the entry value, while the s0 masks below see the new one.
		state.s54 = state.s139 ^ state.s54;
		state.s139 = state.s15 & state.s133;

		state.s139 = state.s133 ^ state.s139;
		state.s139 = state.s7 & ~state.s139;
		state.s139 = state.s107 ^ state.s139;
		state.s97 = state.s139 ^ state.s97;
		state.s32 = state.s97 ^ state.s32;
		state.s108 = state.s108 & ~state.s30;
		state.s108 = state.s60 ^ state.s108;
		state.s108 = state.s108 & state.s38;
		state.s108 = state.s6 | state.s108;
		state.s108 = state.s71 ^ state.s108;
		state.s75 = state.s108 ^ state.s75;
		state.s55 = state.s75 ^ state.s55;
		// s55 has just been updated. s48 loses the bits set in s55, and s91 becomes the s55 bits
		// not in its old value.
		state.s48 = state.s48 & ~state.s55;
		state.s91 = state.s55 & ~state.s91;
		state.s75 = state.s30 | state.s60;
		state.s75 = state.s38 & ~state.s75;
		state.s65 = state.s75 ^ state.s65;
		state.s65 = state.s14 & state.s65;
		state.s65 = state.s59 ^ state.s65;
		state.s51 = state.s65 ^ state.s51;
		state.s142 = state.s51 ^ state.s142;
		// This block combines s51, s5, s27 and s121. s75 and s139 hold complementary parts of s51,
		// with s139 = s51 & ~(s51 & ~s5) = s51 & s5.
		state.s65 = state.s5 | state.s51;
		state.s59 = state.s27 | state.s65;
		state.s59 = state.s121 | state.s59;
		state.s65 = state.s27 | state.s65;
		state.s75 = state.s51 & ~state.s5;
		state.s108 = state.s75 & ~state.s27;
		state.s71 = state.s75 & ~state.s121;
		state.s97 = state.s75 ^ state.s27;
		state.s97 = state.s97 ^ state.s121;
		state.s139 = state.s51 & ~state.s75;
		state.s107 = state.s121 | state.s139;
		state.s107 = state.s51 ^ state.s107;
		state.s133 = state.s139 ^ state.s27;
		state.s133 = state.s133 & ~state.s121;
		state.s133 = state.s157 ^ state.s133;
		state.s65 = state.s139 ^ state.s65;

		state.s65 = state.s65 & ~state.s121;
		state.s65 = state.s51 ^ state.s65;
		state.s139 = state.s75 & ~state.s27;
		state.s157 = state.s27 | state.s75;
		state.s76 = state.s157 ^ state.s76;
		state.s157 = state.s51 & ~state.s27;

		state.s162 = state.s51 & state.s5;
		state.s67 = state.s5 ^ state.s51;

		state.s85 = state.s67 & ~state.s27;
		state.s85 = state.s162 ^ state.s85;
		state.s161 = state.s85 ^ state.s161;
		state.s85 = state.s67 & ~state.s27;
		state.s85 = state.s75 ^ state.s85;
		state.s157 = state.s67 ^ state.s157;
		state.s157 = state.s121 | state.s157;
		// s75 is reassigned to the mirror image, the bits of s5 outside s51. s75 | s51 below
		// therefore equals s5 | s51.
		state.s75 = state.s5 & ~state.s51;
		state.s162 = state.s27 | state.s75;
		state.s162 = state.s67 ^ state.s162;
		state.s157 = state.s162 ^ state.s157;
		state.s162 = state.s27 | state.s75;
		state.s162 = state.s5 ^ state.s162;
		state.s152 = state.s121 | state.s162;
		state.s71 = state.s162 ^ state.s71;
		state.s162 = state.s75 | state.s51;
		// s162 & ~s27 is computed three times in a row, once each for s130 and s59, for s51 and
		// for s67. The field is reset to that value before each use because s136 is overwritten
		// after every XOR.
		state.s136 = state.s162 & ~state.s27;
		state.s130 = state.s136 ^ state.s130;
		state.s59 = state.s136 ^ state.s59;
		state.s136 = state.s162 & ~state.s27;
		state.s136 = state.s51 ^ state.s136;
		state.s152 = state.s136 ^ state.s152;
		state.s136 = state.s162 & ~state.s27;
		state.s136 = state.s67 ^ state.s136;
		state.s136 = state.s121 | state.s136;
		state.s139 = state.s162 ^ state.s139;
		state.s136 = state.s139 ^ state.s136;
		state.s139 = state.s75 & ~state.s27;
		state.s139 = state.s67 ^ state.s139;
		state.s139 = state.s121 | state.s139;
		state.s139 = state.s142 ^ state.s139;
		state.s108 = state.s75 ^ state.s108;
		state.s108 = state.s108 ^ state.s121;
		// This starts a chain on s17, s1, s25, s33, s80, s63 and s103 whose first reads use the
		// values these fields had on entry. It ends in the update of s12.
		state.s1 = state.s17 & ~state.s1;
		state.s25 = state.s1 & ~state.s25;

		state.s25 = state.s33 & ~state.s25;
		state.s80 = state.s25 ^ state.s80;
		state.s80 = state.s80 | state.s63;
		state.s80 = state.s103 ^ state.s80;
		state.s12 = state.s80 ^ state.s12;

		state.s80 = state.s12 & ~state.s101;
		state.s80 = state.s80 & ~state.s36;
		state.s103 = state.s12 & state.s4;
		state.s103 = state.s20 ^ state.s103;
		state.s25 = state.s4 ^ state.s12;
		state.s33 = state.s12 & ~state.s112;
		state.s33 = state.s112 ^ state.s33;
		state.s33 = state.s33 | state.s36;
		state.s1 = state.s12 & state.s4;
		state.s1 = state.s70 ^ state.s1;
		state.s70 = state.s12 & ~state.s146;
		state.s70 = state.s112 ^ state.s70;
		state.s17 = state.s70 | state.s36;
		state.s17 = state.s25 ^ state.s17;
		state.s70 = state.s70 | state.s36;
		state.s70 = state.s1 ^ state.s70;
		state.s70 = state.s28 | state.s70;
		state.s1 = state.s12 & ~state.s20;
		state.s1 = state.s98 ^ state.s1;
		state.s33 = state.s1 ^ state.s33;
		// s104 and, below, s129 are each masked by s12 starting from their entry values. Their
		// previous contents influence the result only where s12 allows.
		state.s104 = state.s12 & state.s104;
		state.s104 = state.s36 | state.s104;
		state.s1 = state.s12 & ~state.s4;
		state.s1 = state.s146 ^ state.s1;
		state.s104 = state.s1 ^ state.s104;
		state.s70 = state.s104 ^ state.s70;
		state.s129 = state.s12 & ~state.s129;
		state.s129 = state.s101 ^ state.s129;
		state.s80 = state.s129 ^ state.s80;
		state.s129 = state.s12 & ~state.s146;
		state.s129 = state.s129 & ~state.s36;
		state.s129 = state.s103 ^ state.s129;
		state.s129 = state.s129 & ~state.s28;
		state.s129 = state.s17 ^ state.s129;
		// s146 is overwritten only after both reads of its earlier value in the s70 and s129
		// chains.
		state.s146 = state.s12 & state.s146;
		state.s146 = state.s112 ^ state.s146;
		state.s77 = state.s146 ^ state.s77;
		state.s77 = state.s28 | state.s77;
		state.s77 = state.s33 ^ state.s77;
		state.s33 = state.s58 & ~state.s77;
		state.s33 = state.s70 ^ state.s33;
		// s63 takes its update. The following block mixes s63 with s31, s39, s55 and s47, so it
		// must come after this statement.
		state.s63 = state.s33 ^ state.s63;
		state.s33 = state.s31 & ~state.s63;
		state.s112 = state.s39 & ~state.s33;
		state.s17 = state.s33 ^ state.s39;
		state.s17 = state.s17 & ~state.s55;
		state.s103 = state.s39 & state.s33;
		state.s103 = state.s103 & ~state.s55;
		state.s103 = state.s33 ^ state.s103;
		state.s101 = state.s31 & ~state.s33;
		state.s104 = state.s39 & ~state.s101;
		state.s104 = state.s101 ^ state.s104;
		state.s101 = state.s39 & ~state.s101;
		state.s101 = state.s55 | state.s101;
		state.s1 = state.s39 & ~state.s33;

		state.s98 = state.s63 ^ state.s31;
		state.s25 = state.s39 & state.s98;
		state.s25 = state.s33 ^ state.s25;
		state.s142 = state.s39 & state.s98;
		state.s67 = state.s98 ^ state.s39;
		state.s67 = state.s67 & ~state.s55;

		state.s112 = state.s98 ^ state.s112;
		state.s101 = state.s112 ^ state.s101;
		state.s98 = state.s39 & ~state.s98;
		state.s98 = state.s33 ^ state.s98;
		state.s48 = state.s98 ^ state.s48;
		// s48 here still carries the s55 mask applied above. s47 & ~(s98 ^ s48) keeps the s47 bits
		// where those two agree.
		state.s48 = state.s47 & ~state.s48;
		state.s98 = state.s63 & state.s31;
		state.s98 = state.s39 & state.s98;
		state.s98 = state.s31 ^ state.s98;
		state.s98 = state.s55 | state.s98;
		state.s33 = state.s39 & ~state.s63;
		state.s98 = state.s33 ^ state.s98;
		state.s124 = state.s63 & ~state.s124;
		state.s124 = state.s64 ^ state.s124;
		// This is s12's second XOR update in the call. The first came from s80. Later reads, such
		// as s12 & s4, see both.
		state.s12 = state.s124 ^ state.s12;

		state.s164 = state.s164 & ~state.s63;
		state.s164 = state.s86 ^ state.s164;
		// s30 receives its second update. The s60, s22 and s14 combinations further down depend on
		// this newer value.
		state.s30 = state.s164 ^ state.s30;
		state.s164 = state.s63 | state.s31;
		state.s118 = state.s164 ^ state.s118;
		state.s124 = state.s55 & ~state.s118;
		state.s124 = state.s104 ^ state.s124;
		state.s124 = state.s47 & ~state.s124;
		state.s118 = state.s55 | state.s118;
		state.s64 = state.s55 & ~state.s164;
		state.s64 = state.s112 ^ state.s64;
		state.s64 = state.s47 & state.s64;
		state.s112 = state.s39 & state.s63;
		state.s111 = state.s63 & ~state.s111;
		state.s111 = state.s86 ^ state.s111;
		state.s26 = state.s111 ^ state.s26;
		state.s111 = state.s50 & state.s26;
		state.s86 = state.s34 ^ state.s26;

		state.s33 = state.s34 & state.s26;
		state.s162 = state.s34 & ~state.s26;
		// s26 | (s34 & ~s26) equals s26 | s34, the same value s92 receives two statements later.
		state.s114 = state.s26 | state.s162;
		state.s160 = state.s26 & ~state.s34;
		state.s92 = state.s26 | state.s34;
		state.s68 = state.s39 & ~state.s63;
		state.s68 = state.s63 ^ state.s68;
		state.s116 = state.s68 & ~state.s55;
		state.s158 = state.s63 & state.s158;
		state.s158 = state.s18 ^ state.s158;
		state.s40 = state.s158 ^ state.s40;
		state.s123 = state.s63 ^ state.s123;
		state.s91 = state.s123 ^ state.s91;
		state.s67 = state.s123 ^ state.s67;
		state.s67 = state.s47 & state.s67;
		state.s67 = state.s91 ^ state.s67;
		state.s91 = state.s63 & ~state.s31;
		state.s142 = state.s91 ^ state.s142;
		state.s17 = state.s142 ^ state.s17;
		state.s48 = state.s17 ^ state.s48;
		state.s125 = state.s91 ^ state.s125;
		state.s125 = state.s125 & ~state.s55;
		state.s125 = state.s25 ^ state.s125;
		state.s125 = state.s47 & state.s125;
		state.s125 = state.s103 ^ state.s125;

		state.s125 = state.s89 | state.s125;
		state.s112 = state.s91 ^ state.s112;
		state.s112 = state.s47 & ~state.s112;
		state.s112 = state.s101 ^ state.s112;
		state.s125 = state.s112 ^ state.s125;
		state.s8 = state.s125 ^ state.s8;
		state.s125 = state.s39 & state.s91;
		state.s125 = state.s91 ^ state.s125;
		state.s125 = state.s125 & ~state.s55;
		state.s125 = state.s164 ^ state.s125;
		state.s124 = state.s125 ^ state.s124;
		state.s124 = state.s124 & ~state.s89;
		state.s124 = state.s48 ^ state.s124;
		state.s124 = state.s124 ^ state.s58;
		state.s1 = state.s91 ^ state.s1;
		state.s116 = state.s1 ^ state.s116;
		state.s64 = state.s116 ^ state.s64;

		state.s91 = state.s31 | state.s91;

		state.s116 = state.s91 ^ state.s39;
		state.s116 = state.s116 & ~state.s55;
		state.s116 = state.s68 ^ state.s116;
		state.s116 = state.s47 & ~state.s116;
		state.s116 = state.s98 ^ state.s116;
		state.s116 = state.s89 | state.s116;
		state.s116 = state.s67 ^ state.s116;
		// s60 is updated. (s30 | s60) ^ s60 then reduces to s30 & ~s60, and s60 & ~s30 is stored
		// three times, into s67, s68 and s48.
		state.s60 = state.s116 ^ state.s60;
		state.s116 = state.s30 | state.s60;
		state.s116 = state.s60 ^ state.s116;
		state.s67 = state.s60 & ~state.s30;
		state.s98 = state.s60 & ~state.s122;
		state.s68 = state.s60 & ~state.s30;
		state.s1 = state.s30 | state.s60;
		state.s48 = state.s60 & ~state.s30;
		state.s91 = state.s39 & state.s91;
		state.s91 = state.s164 ^ state.s91;
		state.s118 = state.s91 ^ state.s118;
		state.s118 = state.s47 & state.s118;
		state.s91 = state.s55 | state.s91;
		state.s91 = state.s104 ^ state.s91;
		state.s118 = state.s91 ^ state.s118;
		state.s118 = state.s118 & ~state.s89;
		state.s118 = state.s64 ^ state.s118;
		state.s10 = state.s118 ^ state.s10;
		state.s77 = state.s77 & ~state.s58;
		state.s77 = state.s70 ^ state.s77;
		state.s53 = state.s77 ^ state.s53;
		state.s77 = state.s29 ^ state.s53;
		state.s77 = state.s77 & ~state.s37;
		state.s70 = state.s53 & state.s110;
		state.s70 = state.s70 & ~state.s37;
		state.s118 = state.s53 & state.s145;
		state.s118 = state.s78 ^ state.s118;
		state.s118 = state.s118 & ~state.s37;
		state.s64 = state.s53 & state.s78;
		state.s64 = state.s78 ^ state.s64;
		state.s91 = state.s53 & ~state.s29;
		state.s91 = state.s91 & state.s37;
		state.s104 = state.s53 & ~state.s45;
		state.s113 = state.s104 ^ state.s113;
		state.s113 = state.s61 & state.s113;
		state.s104 = state.s53 & ~state.s45;
		state.s104 = state.s94 ^ state.s104;

		state.s118 = state.s104 ^ state.s118;
		state.s113 = state.s118 ^ state.s113;
		state.s113 = state.s113 | state.s7;
		state.s118 = state.s95 ^ state.s53;
		state.s118 = state.s118 ^ state.s37;
		state.s104 = state.s53 & ~state.s29;
		state.s104 = state.s29 ^ state.s104;
		state.s164 = state.s104 & ~state.s37;
		state.s164 = state.s78 ^ state.s164;
		state.s104 = state.s37 | state.s104;
		state.s104 = state.s53 ^ state.s104;
		state.s104 = state.s61 & state.s104;
		state.s104 = state.s164 ^ state.s104;
		state.s113 = state.s104 ^ state.s113;
		// s2 is updated. s113, s104 and s125 then all start from s2 & ~s149, and s2 ^ (s2 & ~s149)
		// leaves s125 equal to s2 & s149.
		state.s2 = state.s113 ^ state.s2;
		state.s113 = state.s2 & ~state.s149;
		state.s104 = state.s2 & ~state.s149;
		state.s164 = state.s162 & state.s2;

		state.s164 = state.s10 | state.s164;
		state.s125 = state.s2 & ~state.s149;
		state.s125 = state.s2 ^ state.s125;
		state.s112 = state.s86 & ~state.s2;
		state.s101 = state.s2 & ~state.s160;
		state.s101 = state.s101 & ~state.s10;
		state.s103 = state.s53 & ~state.s29;
		state.s103 = state.s110 ^ state.s103;
		state.s73 = state.s103 ^ state.s73;
		state.s73 = state.s61 & state.s73;
		state.s103 = state.s53 & state.s110;
		state.s103 = state.s78 ^ state.s103;
		state.s25 = state.s53 & state.s45;
		state.s91 = state.s25 ^ state.s91;
		state.s91 = state.s61 & state.s91;
		state.s91 = state.s70 ^ state.s91;
		state.s91 = state.s7 | state.s91;
		state.s25 = state.s37 | state.s25;
		state.s25 = state.s64 ^ state.s25;
		state.s73 = state.s25 ^ state.s73;
		state.s95 = state.s53 & state.s95;
		state.s95 = state.s29 ^ state.s95;
		state.s69 = state.s95 ^ state.s69;
		state.s69 = state.s61 & ~state.s69;

		state.s145 = state.s145 ^ state.s53;

		state.s95 = state.s53 & ~state.s110;
		state.s95 = state.s143 ^ state.s95;
		state.s95 = state.s37 & ~state.s95;
		state.s95 = state.s103 ^ state.s95;
		state.s87 = state.s95 ^ state.s87;
		state.s91 = state.s87 ^ state.s91;
		// s4 is updated, and the next block combines only s4, s26 and s50. The s12 & s4 read here
		// uses the new s4.
		state.s4 = state.s91 ^ state.s4;
		state.s91 = state.s12 & state.s4;
		state.s87 = state.s4 & state.s26;
		state.s95 = state.s50 & state.s87;
		state.s111 = state.s87 ^ state.s111;
		state.s143 = state.s4 & ~state.s26;
		// s4 & ~(s4 & ~s26) equals s4 & s26, the same value already held by s87.
		state.s25 = state.s4 & ~state.s143;
		state.s64 = state.s50 & ~state.s25;
		state.s70 = state.s50 & ~state.s143;
		state.s17 = state.s50 & state.s143;
		state.s142 = state.s50 & state.s143;
		state.s123 = state.s50 & state.s143;
		state.s123 = state.s26 ^ state.s123;
		state.s95 = state.s143 ^ state.s95;
		state.s158 = state.s50 & state.s143;
		// s143 is overwritten only after its four reads as s50 & s143 into s17, s142, s123 and
		// s158.
		state.s143 = state.s50 & ~state.s143;
		state.s143 = state.s26 ^ state.s143;
		state.s18 = state.s50 & ~state.s4;
		state.s18 = state.s4 ^ state.s18;
		state.s140 = state.s26 ^ state.s4;
		state.s70 = state.s140 ^ state.s70;
		state.s120 = state.s50 & ~state.s140;
		state.s120 = state.s87 ^ state.s120;
		state.s87 = state.s50 & state.s140;
		state.s87 = state.s25 ^ state.s87;
		state.s25 = state.s26 | state.s4;
		state.s158 = state.s25 ^ state.s158;
		state.s64 = state.s25 ^ state.s64;
		state.s141 = state.s50 & ~state.s4;
		state.s141 = state.s140 ^ state.s141;
		state.s79 = state.s50 & ~state.s4;
		state.s79 = state.s25 ^ state.s79;
		state.s25 = state.s26 & ~state.s4;

		state.s147 = state.s50 & state.s25;
		state.s142 = state.s25 ^ state.s142;
		// (s26 & ~s4) | s4 equals s26 | s4, the same value s25 held before it was reassigned just
		// above.
		state.s137 = state.s25 | state.s4;
		state.s128 = state.s50 & state.s137;
		state.s128 = state.s140 ^ state.s128;
		state.s131 = state.s50 & state.s137;
		state.s131 = state.s26 ^ state.s131;
		state.s154 = state.s53 & ~state.s94;
		state.s154 = state.s78 ^ state.s154;
		state.s154 = state.s37 | state.s154;
		state.s154 = state.s103 ^ state.s154;
		state.s69 = state.s154 ^ state.s69;
		state.s69 = state.s69 & ~state.s7;
		state.s69 = state.s73 ^ state.s69;
		state.s16 = state.s69 ^ state.s16;
		state.s69 = state.s16 & ~state.s32;
		// (s16 & ~s32) ^ s32 is the OR identity again, giving s16 | s32. s73, s154 and s103 then
		// take the remaining combinations of s16 and s32.
		state.s69 = state.s32 ^ state.s69;
		state.s73 = state.s16 & ~state.s32;
		state.s154 = state.s32 ^ state.s16;
		state.s103 = state.s16 & state.s32;
		state.s94 = state.s53 & ~state.s94;
		state.s94 = state.s110 ^ state.s94;

		state.s77 = state.s94 ^ state.s77;
		state.s94 = state.s61 & ~state.s77;
		state.s94 = state.s118 ^ state.s94;
		state.s77 = state.s61 & state.s77;
		state.s118 = state.s45 ^ state.s53;
		state.s118 = state.s118 & ~state.s37;
		state.s118 = state.s145 ^ state.s118;
		state.s77 = state.s118 ^ state.s77;
		state.s77 = state.s77 & ~state.s7;

		state.s77 = state.s94 ^ state.s77;
		state.s22 = state.s77 ^ state.s22;
		// s22 has just been updated. This block builds the s22, s60 and s30 combinations that go
		// into s48, s68, s94, s110 and s132.
		state.s77 = state.s60 | state.s22;
		state.s48 = state.s77 ^ state.s48;
		state.s94 = state.s77 & ~state.s60;
		state.s94 = state.s30 | state.s94;
		state.s118 = state.s22 & state.s60;
		state.s145 = state.s30 | state.s118;
		state.s145 = state.s77 ^ state.s145;
		state.s110 = state.s30 | state.s118;
		state.s78 = state.s60 & ~state.s118;
		state.s132 = state.s78 ^ state.s30;
		state.s68 = state.s22 ^ state.s68;
		state.s82 = state.s22 ^ state.s60;

		state.s81 = state.s30 | state.s82;
		state.s81 = state.s118 ^ state.s81;
		state.s102 = state.s82 & ~state.s30;
		state.s102 = state.s77 ^ state.s102;
		state.s77 = state.s22 & ~state.s60;
		state.s110 = state.s77 ^ state.s110;
		state.s56 = state.s77 & ~state.s30;
		state.s56 = state.s60 ^ state.s56;
		state.s119 = state.s77 & ~state.s30;

		state.s77 = state.s77 & ~state.s30;
		state.s77 = state.s82 ^ state.s77;
		state.s88 = state.s146 ^ state.s88;
		state.s88 = state.s28 | state.s88;
		state.s88 = state.s80 ^ state.s88;
		state.s80 = state.s58 & ~state.s88;
		state.s80 = state.s129 ^ state.s80;
		// s49 is updated, and the masks below fold it into s138, s72, s150, s144, s74, s155, s13
		// and s151 before those are combined with s134.
		state.s49 = state.s80 ^ state.s49;
		state.s138 = state.s49 | state.s138;
		state.s138 = state.s99 ^ state.s138;
		state.s138 = state.s134 | state.s138;
		state.s72 = state.s49 | state.s72;
		state.s72 = state.s127 ^ state.s72;
		state.s150 = state.s49 | state.s150;
		state.s150 = state.s66 ^ state.s150;
		state.s150 = state.s150 & ~state.s134;
		state.s144 = state.s144 & ~state.s49;
		state.s144 = state.s100 ^ state.s144;
		state.s74 = state.s49 | state.s74;
		state.s74 = state.s106 ^ state.s74;
		state.s74 = state.s134 | state.s74;
		state.s74 = state.s144 ^ state.s74;
		state.s14 = state.s74 ^ state.s14;
		state.s74 = state.s14 | state.s30;
		state.s144 = state.s1 & ~state.s14;
		state.s155 = state.s49 | state.s155;
		state.s155 = state.s163 ^ state.s155;
		state.s138 = state.s155 ^ state.s138;
		state.s0 = state.s138 ^ state.s0;
		state.s138 = state.s32 & ~state.s0;
		state.s138 = state.s8 & ~state.s138;
		// s0 has just been updated. s54 & ~s0 is then written to s155, s163, s66, s127 and s99,
		// while s54 & s0 goes to s106 and s100.
		state.s155 = state.s54 & ~state.s0;
		state.s163 = state.s54 & ~state.s0;
		state.s106 = state.s54 & state.s0;
		state.s100 = state.s54 & state.s0;
		state.s100 = state.s30 & ~state.s100;
		state.s66 = state.s54 & ~state.s0;
		state.s73 = state.s0 & state.s73;
		state.s154 = state.s154 & ~state.s0;
		state.s127 = state.s54 & ~state.s0;
		state.s127 = state.s127 & state.s30;
		state.s99 = state.s54 & ~state.s0;

		state.s13 = state.s13 & ~state.s49;
		state.s13 = state.s153 ^ state.s13;
		state.s13 = state.s134 | state.s13;
		state.s13 = state.s72 ^ state.s13;
		state.s36 = state.s13 ^ state.s36;
		state.s151 = state.s151 & ~state.s49;
		state.s151 = state.s126 ^ state.s151;
		state.s150 = state.s151 ^ state.s150;
		// s105 is updated. The following block pairs it with s34, s160, s114, s92, s86 and s26,
		// with s2 and s10 as masks.
		state.s105 = state.s150 ^ state.s105;
		state.s150 = state.s105 & state.s160;
		state.s150 = state.s150 & ~state.s2;
		state.s151 = state.s160 ^ state.s105;
		state.s151 = state.s2 | state.s151;
		state.s126 = state.s105 & state.s34;
		state.s126 = state.s33 ^ state.s126;
		state.s33 = state.s126 & ~state.s2;
		state.s13 = state.s105 & state.s114;
		state.s13 = state.s2 | state.s13;
		state.s72 = state.s105 & ~state.s92;
		state.s72 = state.s86 ^ state.s72;
		state.s112 = state.s72 ^ state.s112;
		state.s112 = state.s112 & ~state.s10;
		state.s112 = state.s150 ^ state.s112;
		state.s150 = state.s105 & ~state.s34;
		state.s150 = state.s86 ^ state.s150;
		state.s13 = state.s150 ^ state.s13;
		state.s150 = state.s105 & state.s34;
		state.s150 = state.s34 ^ state.s150;
		state.s150 = state.s2 | state.s150;
		state.s162 = state.s105 & state.s162;
		state.s151 = state.s162 ^ state.s151;
		state.s151 = state.s151 | state.s10;
		state.s162 = state.s105 & state.s34;
		state.s162 = state.s160 ^ state.s162;
		state.s162 = state.s162 & ~state.s2;
		state.s162 = state.s126 ^ state.s162;
		state.s162 = state.s162 & ~state.s10;
		state.s162 = state.s13 ^ state.s162;
		state.s13 = state.s2 | state.s105;
		state.s13 = state.s10 & state.s13;
		state.s126 = state.s105 & ~state.s86;
		state.s126 = state.s34 ^ state.s126;
		state.s153 = state.s2 | state.s126;
		state.s80 = state.s105 & ~state.s34;
		state.s80 = state.s2 | state.s80;
		state.s80 = state.s126 ^ state.s80;
		state.s92 = state.s105 & ~state.s92;
		state.s92 = state.s160 ^ state.s92;
		state.s126 = state.s105 & state.s160;
		state.s126 = state.s26 ^ state.s126;
		state.s126 = state.s2 | state.s126;
		state.s126 = state.s72 ^ state.s126;
		state.s101 = state.s126 ^ state.s101;
		state.s126 = state.s105 & ~state.s26;
		state.s126 = state.s86 ^ state.s126;
		state.s150 = state.s126 ^ state.s150;
		state.s13 = state.s150 ^ state.s13;
		state.s150 = state.s10 | state.s150;
		state.s150 = state.s80 ^ state.s150;

		state.s33 = state.s126 ^ state.s33;
		state.s33 = state.s33 | state.s10;
		state.s33 = state.s92 ^ state.s33;
		state.s92 = state.s105 & ~state.s160;
		state.s92 = state.s34 ^ state.s92;
		state.s92 = state.s92 & ~state.s2;
		state.s151 = state.s92 ^ state.s151;
		state.s114 = state.s105 & state.s114;
		state.s114 = state.s160 ^ state.s114;
		state.s153 = state.s114 ^ state.s153;
		state.s164 = state.s153 ^ state.s164;

		// This is the first write to s58 in this call, so s88 & ~s58 uses its entry value.
		state.s58 = state.s88 & ~state.s58;

		state.s58 = state.s129 ^ state.s58;
		// s35 takes its update, and the block that follows combines it with s19, s27, s57 and s3.
		state.s35 = state.s58 ^ state.s35;
		state.s161 = state.s35 | state.s161;
		state.s161 = state.s133 ^ state.s161;
		state.s161 = state.s161 & state.s43;
		state.s65 = state.s65 & ~state.s35;
		state.s65 = state.s108 ^ state.s65;
		state.s75 = state.s35 | state.s75;
		state.s75 = state.s97 ^ state.s75;
		state.s97 = state.s19 & ~state.s35;
		state.s108 = state.s19 & ~state.s97;
		state.s133 = state.s3 | state.s108;
		state.s58 = state.s27 | state.s108;
		state.s108 = state.s27 | state.s108;
		state.s108 = state.s57 & state.s108;
		state.s129 = state.s97 & ~state.s27;
		state.s129 = state.s97 ^ state.s129;

		state.s129 = state.s57 & state.s129;
		state.s157 = state.s157 & ~state.s35;
		state.s157 = state.s152 ^ state.s157;
		state.s161 = state.s157 ^ state.s161;
		// s6 is updated, and s161 is rebuilt as (s6 | s122) ^ s122, which equals s6 & ~s122.
		state.s6 = state.s161 ^ state.s6;
		state.s161 = state.s6 | state.s122;
		state.s161 = state.s122 ^ state.s161;
		state.s157 = state.s161 & state.s60;
		state.s161 = state.s161 & state.s60;
		state.s152 = state.s60 & ~state.s6;
		state.s152 = state.s52 & ~state.s152;
		state.s88 = state.s6 | state.s122;
		state.s153 = state.s88 & ~state.s60;
		state.s88 = state.s60 | state.s88;
		state.s114 = state.s35 ^ state.s27;
		state.s114 = state.s57 & state.s114;
		state.s160 = state.s35 & ~state.s27;
		state.s160 = state.s19 ^ state.s160;
		state.s160 = state.s57 & ~state.s160;
		state.s160 = state.s19 ^ state.s160;
		state.s160 = state.s3 | state.s160;
		state.s160 = state.s129 ^ state.s160;
		state.s160 = state.s160 & ~state.s11;
		state.s130 = state.s35 | state.s130;
		state.s130 = state.s59 ^ state.s130;
		state.s130 = state.s43 & ~state.s130;

		state.s130 = state.s65 ^ state.s130;
		// s135 takes its update. s39, s45 and s134 each then receive an XOR of results masked by
		// s135.
		state.s135 = state.s130 ^ state.s135;
		state.s151 = state.s151 & ~state.s135;
		state.s151 = state.s13 ^ state.s151;
		state.s39 = state.s151 ^ state.s39;
		state.s101 = state.s101 & ~state.s135;
		state.s101 = state.s164 ^ state.s101;
		state.s45 = state.s101 ^ state.s45;
		state.s101 = state.s2 & ~state.s135;
		state.s112 = state.s135 | state.s112;
		state.s112 = state.s162 ^ state.s112;
		state.s134 = state.s112 ^ state.s134;
		state.s33 = state.s135 | state.s33;
		state.s33 = state.s150 ^ state.s33;
		state.s33 = state.s33 ^ state.s43;
		state.s125 = state.s125 & ~state.s135;
		state.s76 = state.s35 | state.s76;
		state.s76 = state.s107 ^ state.s76;
		state.s76 = state.s76 & state.s43;
		state.s107 = state.s35 ^ state.s19;
		state.s159 = state.s107 ^ state.s159;
		state.s150 = state.s159 ^ state.s57;
		state.s159 = state.s57 | state.s159;
		state.s112 = state.s35 & ~state.s19;
		state.s162 = state.s112 ^ state.s27;
		state.s162 = state.s162 ^ state.s57;
		state.s93 = state.s112 ^ state.s93;
		state.s108 = state.s93 ^ state.s108;
		state.s108 = state.s108 & ~state.s3;
		state.s164 = state.s112 & ~state.s27;
		state.s151 = state.s112 & ~state.s27;
		state.s151 = state.s97 ^ state.s151;
		state.s58 = state.s112 ^ state.s58;
		state.s13 = state.s57 & ~state.s58;
		state.s13 = state.s151 ^ state.s13;
		state.s108 = state.s13 ^ state.s108;
		state.s58 = state.s57 & state.s58;
		state.s13 = state.s35 & ~state.s27;
		state.s13 = state.s97 ^ state.s13;
		state.s114 = state.s13 ^ state.s114;
		state.s114 = state.s114 & ~state.s3;
		state.s13 = state.s35 & ~state.s27;
		state.s13 = state.s57 & ~state.s13;
		state.s151 = state.s27 | state.s35;
		state.s151 = state.s97 ^ state.s151;
		// This is the last assignment. Every field written in this call keeps the value left here
		// until the next call, or another user of the same CipherState, changes it.
		state.s130 = state.s151 | state.s57;
	}
}
