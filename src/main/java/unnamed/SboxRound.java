/*
 * Runs one fixed straight-line boolean computation over the numbered words of a shared
 * CipherState; its only effect is the new values left in those words. processBlock uses only AND,
 * OR, XOR and complement, with no shifts, so every bit position of every word is computed
 * independently from the same bit position of the other words. The work runs as a chain of stages.
 * In each stage a value is built, XORed into a stored word, and that updated word then picks or
 * masks lanes in the statements that follow it. Many words are reused as scratch and overwritten
 * several times, so the meaning depends on the exact order of assignments.
 */
package unnamed;

/**
 * Applies one fixed step of a bitwise boolean circuit to the words held in the
 * shared state. The byte arrays passed in are not used.
 */
final class SboxRound
        implements BlockTransform 
{
    /**
     * Shared with whoever supplied it and changed in place by every processBlock call. Nothing in
     * this class resets the words, so each call starts from whatever the previous call, or any
     * other user of the same state, left behind.
     */
    private CipherState state;
    
    /**
     * No copy is taken. The round works directly on the words of the given state, and a null state
     * fails only at the first processBlock call.
     */
    SboxRound(CipherState s)
    {
        state = s;
    }

    /**
     * The statements form one dependency chain: most words are read and rewritten several times,
     * so moving any assignment past another that touches the same word changes the result. Some
     * words are only read and never assigned in this method, for example w2, w6, w19, w31, w33,
     * w50, w51, w57 and w58, so every read of them sees the value the call started with.
     */
    @Override
    public final void processBlock(final byte[] in, final byte[] out) 
    {
        // w0 briefly holds w1 ^ w0 ^ w2, and its only use is being folded into w3 two steps later.
        // The assignment w5 ^ w8 then replaces it, so that first combination survives only inside
        // w3.
        state.w0 = state.w1 ^ state.w0;
        state.w0 = state.w0 ^ state.w2;
        state.w3 = state.w0 ^ state.w3;
        // w4 becomes (w2 & w4) ^ w5, and it must read w5 before the next statement replaces w5
        // with w6 ^ w7. For a lane with w2 = 1, w4 = 1 and w5 = 0, the result is 1 ^ 0 = 1.
        state.w4 = state.w2 & state.w4;
        state.w4 = state.w5 ^ state.w4;
        state.w5 = state.w6 ^ state.w7;
        state.w0 = state.w5 ^ state.w8;
        // The OR followed by XOR with w5 reduces to w8 & ~w5: a lane with w5 = 1 gives 1 ^ 1 = 0,
        // and a lane with w5 = 0 gives w8. That value is folded into w9, which still holds its
        // value from before the call.
        state.w1 = state.w8 | state.w5;
        state.w1 = state.w5 ^ state.w1;
        state.w9 = state.w1 ^ state.w9;
        // The previous w1 has just been consumed, so w8 | w5 is formed again. Here it is masked by
        // the complement of w10, so lanes where w10 is set become 0 before w11 is mixed in and the
        // result is folded into w12.
        state.w1 = state.w8 | state.w5;
        state.w1 = state.w1 & ~state.w10;
        state.w1 = state.w11 ^ state.w1;
        state.w12 = state.w1 ^ state.w12;
        state.w1 = state.w6 & ~state.w8;
        state.w1 = state.w7 ^ state.w1;
        state.w1 = state.w10 | state.w1;
        state.w1 = state.w13 ^ state.w1;
        state.w1 = state.w14 | state.w1;
        state.w1 = state.w9 ^ state.w1;
        state.w9 = state.w6 ^ state.w15;
        state.w9 = state.w9 & state.w2;
        state.w9 = state.w16 ^ state.w9;
        state.w9 = state.w10 & ~state.w9;
        state.w9 = state.w4 ^ state.w9;
        // w17 and then w18 are updated by XOR from the value built in w9. w18 must take the new
        // w17 before w17 is reused as scratch on the next line, or that value would be lost. From
        // here on, every read of w18 sees the updated value.
        state.w17 = state.w9 ^ state.w17;
        state.w18 = state.w17 ^ state.w18;
        state.w17 = state.w18 & ~state.w19;
        state.w9 = state.w19 | state.w18;
        // w16 = w7 & w6 is a shared term: it is read into w13, w21 and w27 before being reused as
        // w7 & ~w16. In the lanes where w7 is set, that later form equals ~w6.
        state.w16 = state.w7 & state.w6;
        state.w13 = state.w16 & state.w10;
        state.w13 = state.w20 ^ state.w13;
        state.w13 = state.w13 & ~state.w14;
        state.w21 = state.w16 ^ state.w21;
        state.w22 = state.w21 ^ state.w22;
        state.w22 = state.w14 | state.w22;
        state.w21 = state.w16 & ~state.w8;
        state.w21 = state.w5 ^ state.w21;
        state.w21 = state.w10 | state.w21;
        state.w21 = state.w0 ^ state.w21;
        state.w23 = state.w21 ^ state.w23;
        state.w23 = state.w23 | state.w24;
        state.w23 = state.w25 ^ state.w23;
        // w26 is updated here and at once becomes a mask: w23 and w25 keep the lanes of w19 and
        // w18 where the new w26 is clear.
        state.w26 = state.w23 ^ state.w26;
        state.w23 = state.w19 & ~state.w26;
        state.w25 = state.w18 & ~state.w26;
        state.w21 = state.w8 | state.w16;
        state.w21 = state.w27 ^ state.w21;
        // The AND-NOT followed by XOR with w16 reduces to w16 & w8. A lane with w16 = 1 and w8 = 1
        // gives 1 ^ 0 = 1, and any lane with w16 = 0 gives 0.
        state.w27 = state.w16 & ~state.w8;
        state.w27 = state.w16 ^ state.w27;
        state.w5 = state.w27 & ~state.w10;
        state.w5 = state.w28 ^ state.w5;
        state.w13 = state.w5 ^ state.w13;
        state.w13 = state.w13 | state.w24;
        state.w13 = state.w1 ^ state.w13;
        // The freshly updated w29 drives this stage together with w30, w31 and w33. Each derived
        // term is a different AND, OR or XOR combination of these four words. Several of them, for
        // example w28, w36, w11, w13 and w34, are read again in the stage driven by w55.
        state.w29 = state.w13 ^ state.w29;
        state.w13 = state.w30 & state.w29;
        state.w1 = state.w30 & ~state.w29;
        state.w1 = state.w1 & state.w31;
        state.w1 = state.w29 ^ state.w1;
        state.w32 = state.w29 ^ state.w32;
        state.w5 = state.w29 & ~state.w33;
        state.w28 = state.w30 & state.w5;
        state.w5 = state.w30 & state.w5;
        state.w5 = state.w29 ^ state.w5;
        state.w34 = state.w5 ^ state.w34;
        state.w5 = state.w5 & ~state.w31;
        state.w5 = state.w29 ^ state.w5;
        state.w20 = state.w33 & ~state.w29;
        // w20 ^ (w30 & w20) reduces to w20 & ~w30: a lane with w20 = 1 and w30 = 0 keeps 1, and a
        // lane with w30 = 1 gives 0. The result is then cleared wherever w31 is set.
        state.w11 = state.w30 & state.w20;
        state.w11 = state.w20 ^ state.w11;
        state.w11 = state.w11 & ~state.w31;
        state.w20 = state.w30 & state.w20;
        state.w20 = state.w31 & ~state.w20;
        state.w20 = state.w32 ^ state.w20;
        // w32 takes three values in a row in this stage: first w29 ^ w32, then w33 | w29, then w33
        // & w29. Each value is read by the statements right after it before it is replaced, so
        // those reads cannot move past the next assignment to w32.
        state.w32 = state.w33 | state.w29;
        state.w35 = state.w30 & ~state.w32;
        state.w13 = state.w32 ^ state.w13;
        state.w13 = state.w31 & ~state.w13;
        state.w36 = state.w32 & ~state.w29;
        state.w36 = state.w30 & ~state.w36;
        state.w36 = state.w32 ^ state.w36;
        state.w32 = state.w33 & state.w29;
        state.w37 = state.w32 ^ state.w30;
        state.w37 = state.w31 | state.w37;
        state.w38 = state.w29 & ~state.w32;
        // w39 first holds w30 & ~w38, and w40 takes its lanes that are also set in w31. Only after
        // that is w39 widened by OR with w31 and mixed with w41, so w40 has to be formed first.
        state.w39 = state.w30 & ~state.w38;
        state.w40 = state.w39 & state.w31;
        state.w39 = state.w31 | state.w39;
        state.w39 = state.w41 ^ state.w39;
        state.w38 = state.w30 & ~state.w38;
        state.w38 = state.w32 ^ state.w38;
        state.w37 = state.w38 ^ state.w37;
        state.w42 = state.w32 ^ state.w42;
        state.w42 = state.w31 & state.w42;
        state.w42 = state.w41 ^ state.w42;
        // w41 is read into w39 and w42 with its incoming value before being replaced by w33 ^ w29.
        // The later w41 ^ w30 is then folded into w40, which already holds the masked w39 term.
        state.w41 = state.w33 ^ state.w29;
        state.w43 = state.w30 & ~state.w41;
        state.w43 = state.w32 ^ state.w43;
        state.w13 = state.w43 ^ state.w13;
        state.w41 = state.w41 ^ state.w30;
        state.w40 = state.w41 ^ state.w40;
        state.w44 = state.w27 ^ state.w44;
        state.w44 = state.w14 | state.w44;
        state.w44 = state.w45 ^ state.w44;
        state.w44 = state.w44 & ~state.w24;
        state.w44 = state.w12 ^ state.w44;
        state.w46 = state.w44 ^ state.w46;
        // Because w16 holds w7 & w6 here, this gives w7 & ~w6. After the OR with w8 and the XOR
        // with w47, the value is split by w10: w10 & ~w16 goes toward w48, and w16 & ~w10 goes
        // toward w22 and w49.
        state.w16 = state.w7 & ~state.w16;
        state.w16 = state.w8 | state.w16;
        state.w16 = state.w47 ^ state.w16;
        state.w47 = state.w10 & ~state.w16;
        state.w47 = state.w0 ^ state.w47;
        state.w48 = state.w47 ^ state.w48;
        state.w16 = state.w16 & ~state.w10;
        state.w16 = state.w21 ^ state.w16;
        state.w22 = state.w16 ^ state.w22;
        state.w22 = state.w22 & ~state.w24;
        state.w22 = state.w48 ^ state.w22;
        state.w49 = state.w22 ^ state.w49;
        // From the updated w49 and the read-only w50, these lines form basic combinations. w22 and
        // w12 hold w49 & ~w50, while w48, w47 and w44 hold w49 & w50. w0 works out to w49 | w50,
        // since lanes with w50 = 1 give 1 and lanes with w50 = 0 give w49. For w49 = 1 and w50 =
        // 0: w22 = 1, w48 = 0, w0 = 1.
        state.w22 = state.w49 & ~state.w50;
        state.w48 = state.w49 & state.w50;
        state.w16 = state.w48 & ~state.w51;
        state.w21 = state.w48 & ~state.w51;
        state.w47 = state.w49 & state.w50;
        state.w0 = state.w49 & ~state.w50;
        state.w0 = state.w50 ^ state.w0;
        state.w44 = state.w49 & state.w50;
        state.w12 = state.w49 & ~state.w50;
        // This step reads w52 with its incoming value; w52 is rewritten only much later, from w21.
        // The resulting w45 is folded into both w53 and w67 before being overwritten, so both of
        // those reads must come first.
        state.w45 = state.w52 & ~state.w6;
        state.w53 = state.w45 ^ state.w53;
        state.w53 = state.w53 & ~state.w10;
        state.w53 = state.w4 ^ state.w53;
        state.w54 = state.w53 ^ state.w54;
        // w55 is updated through a chain from w53 into w54 and from w54 into w55. The new w55 then
        // picks lanes in the stage that follows, together with w57 and w58, which this method
        // never assigns.
        state.w55 = state.w54 ^ state.w55;

        // (w55 | w28) ^ w1 picks per lane: where w55 is 1 the result is ~w1, and where it is 0 it
        // is w1 ^ w28. The same shape builds w36 and w11, merging terms from the w29 stage with
        // the lanes picked by w55.
        state.w28 = state.w55 | state.w28;
        state.w28 = state.w1 ^ state.w28;
        state.w36 = state.w55 | state.w36;
        state.w36 = state.w38 ^ state.w36;
        state.w11 = state.w55 | state.w11;
        state.w11 = state.w37 ^ state.w11;
        state.w56 = state.w55 ^ state.w56;
        // (w57 | w55) & ~w55 reduces to w57 & ~w55 in w38. w37 itself keeps the OR form, because
        // it is read again in this stage and later masked once w114 is updated.
        state.w37 = state.w57 | state.w55;
        state.w38 = state.w37 & ~state.w55;
        state.w1 = state.w58 & ~state.w38;
        state.w1 = state.w57 ^ state.w1;
        state.w54 = state.w58 & ~state.w37;
        state.w54 = state.w37 ^ state.w54;
        state.w53 = state.w58 & ~state.w37;
        state.w4 = state.w57 & state.w55;
        state.w27 = state.w58 & state.w4;
        state.w27 = state.w57 ^ state.w27;
        state.w41 = state.w58 & state.w4;
        state.w43 = state.w58 & state.w4;
        state.w43 = state.w55 ^ state.w43;
        state.w59 = state.w57 & ~state.w55;
        state.w53 = state.w59 ^ state.w53;
        // w60, w62, w63 and w64 all start from the same w58 & w59 product, and each is changed by
        // its own follow-up step. w59 is overwritten with that product only after all of them have
        // read its earlier value, w57 & ~w55.
        state.w60 = state.w58 & state.w59;
        state.w61 = state.w59 ^ state.w58;
        state.w62 = state.w58 & state.w59;
        state.w62 = state.w55 ^ state.w62;
        state.w63 = state.w58 & state.w59;
        state.w64 = state.w58 & state.w59;
        state.w64 = state.w4 ^ state.w64;
        state.w59 = state.w58 & state.w59;
        state.w32 = state.w32 & ~state.w55;
        state.w32 = state.w35 ^ state.w32;
        state.w35 = state.w58 & state.w55;
        state.w35 = state.w4 ^ state.w35;
        state.w65 = state.w55 & ~state.w57;
        state.w60 = state.w65 ^ state.w60;
        state.w65 = state.w58 & state.w65;
        state.w13 = state.w55 | state.w13;
        state.w13 = state.w20 ^ state.w13;
        state.w20 = state.w58 & state.w55;
        state.w20 = state.w57 ^ state.w20;
        state.w34 = state.w34 & ~state.w55;
        state.w34 = state.w42 ^ state.w34;
        state.w39 = state.w39 & ~state.w55;
        state.w39 = state.w40 ^ state.w39;
        // w40 = w57 ^ w55 is read into w42, w65 and w63 before being replaced by w58 & ~w40 and
        // then by w57 XOR that. The XOR form must therefore not be overwritten any earlier.
        state.w40 = state.w57 ^ state.w55;
        state.w42 = state.w58 & ~state.w40;
        state.w65 = state.w40 ^ state.w65;
        state.w63 = state.w40 ^ state.w63;
        state.w40 = state.w58 & ~state.w40;
        state.w40 = state.w57 ^ state.w40;
        state.w5 = state.w5 & ~state.w55;
        state.w5 = state.w66 ^ state.w5;
        state.w67 = state.w45 ^ state.w67;
        state.w68 = state.w67 ^ state.w68;
        state.w69 = state.w68 ^ state.w69;
        // w70 is read here, and in the w74 step, with its incoming value. Once w70 is updated from
        // w28 later on, the reads after that point see the new value.
        state.w69 = state.w70 & ~state.w69;
        state.w69 = state.w71 ^ state.w69;
        state.w72 = state.w69 ^ state.w72;
        // With w72 just updated, the two AND-NOT and the two OR combinations with w51 are stored
        // in w69, w71, w68 and w67. They stay there until they are mixed into terms of the w77
        // stage.
        state.w69 = state.w51 & ~state.w72;
        state.w71 = state.w51 & ~state.w72;
        state.w68 = state.w72 | state.w51;
        state.w67 = state.w72 | state.w51;
        // (w15 | w6) ^ w6 reduces to w15 & ~w6, using the incoming w15. w15 itself is updated only
        // near the end of the w117 stage.
        state.w45 = state.w15 | state.w6;
        state.w45 = state.w6 ^ state.w45;
        state.w45 = state.w45 & state.w2;
        state.w45 = state.w73 ^ state.w45;
        state.w74 = state.w45 ^ state.w74;
        state.w74 = state.w70 & ~state.w74;
        state.w74 = state.w3 ^ state.w74;
        state.w75 = state.w74 ^ state.w75;
        // w76 is masked by the complement of w77 before w77 is updated in a later stage, so this
        // step sees the incoming w77.
        state.w76 = state.w76 & ~state.w77;
        state.w76 = state.w78 ^ state.w76;
        state.w79 = state.w76 ^ state.w79;
        state.w79 = state.w80 | state.w79;
        state.w79 = state.w81 ^ state.w79;
        state.w82 = state.w79 ^ state.w82;
        // w82 was just updated and picks lanes for this group. Each pair of the form (w82 & x) ^ y
        // gives y where w82 is 0 and x ^ y where it is 1. Some pairs read a word, such as w84 or
        // w94, before a later pair in the group overwrites it, so the pairs cannot be reordered.
        state.w83 = state.w82 & state.w83;
        state.w83 = state.w84 ^ state.w83;
        state.w83 = state.w83 | state.w85;
        state.w84 = state.w82 & state.w86;
        state.w84 = state.w87 ^ state.w84;
        state.w84 = state.w88 | state.w84;
        state.w89 = state.w82 & state.w89;
        state.w89 = state.w90 ^ state.w89;
        state.w91 = state.w82 & ~state.w91;
        state.w91 = state.w92 ^ state.w91;
        state.w93 = state.w82 & state.w93;
        state.w93 = state.w94 ^ state.w93;
        state.w93 = state.w93 | state.w85;
        state.w94 = state.w82 & ~state.w95;
        state.w94 = state.w96 ^ state.w94;
        state.w84 = state.w94 ^ state.w84;
        state.w86 = state.w82 & state.w86;
        state.w86 = state.w97 ^ state.w86;
        state.w86 = state.w88 | state.w86;
        state.w98 = state.w82 & state.w98;
        state.w98 = state.w99 ^ state.w98;
        state.w98 = state.w98 & ~state.w85;
        state.w100 = state.w82 & ~state.w100;
        state.w100 = state.w101 ^ state.w100;
        state.w83 = state.w100 ^ state.w83;
        // w102 is combined with w49, w50 and w51 in this stage. w57 then gates several of the
        // results, w21, w100, w47, w87, w96 and w97, through AND-NOT or OR.
        state.w102 = state.w83 ^ state.w102;
        state.w83 = state.w50 & state.w102;
        state.w44 = state.w83 ^ state.w44;
        state.w44 = state.w51 | state.w44;
        // Here w83 holds w50 & w102. For a lane with w49 = 1, w50 = 1 and w102 = 0: w83 = 0, w50 &
        // ~w83 = 1, w49 & ~1 = 0, and w100 = 0 ^ 0 = 0.
        state.w100 = state.w50 & ~state.w83;
        state.w100 = state.w49 & ~state.w100;
        state.w100 = state.w83 ^ state.w100;
        state.w101 = state.w49 & state.w83;
        state.w99 = state.w49 & state.w102;
        state.w97 = state.w99 & ~state.w51;
        state.w97 = state.w0 ^ state.w97;
        state.w99 = state.w51 | state.w99;
        state.w94 = state.w50 & ~state.w102;
        state.w94 = state.w94 ^ state.w49;
        state.w21 = state.w94 ^ state.w21;
        state.w21 = state.w21 & ~state.w57;
        state.w96 = state.w102 & ~state.w50;
        state.w92 = state.w49 & state.w96;
        state.w92 = state.w83 ^ state.w92;
        state.w92 = state.w51 | state.w92;
        state.w92 = state.w100 ^ state.w92;
        state.w47 = state.w96 ^ state.w47;
        state.w100 = state.w47 & ~state.w51;
        state.w100 = state.w22 ^ state.w100;
        state.w100 = state.w100 & ~state.w57;
        state.w100 = state.w97 ^ state.w100;
        state.w47 = state.w51 & ~state.w47;
        state.w47 = state.w22 ^ state.w47;
        state.w47 = state.w57 | state.w47;
        state.w97 = state.w96 & ~state.w57;
        state.w96 = state.w96 | state.w51;
        state.w83 = state.w102 | state.w50;
        state.w90 = state.w83 ^ state.w49;
        state.w44 = state.w90 ^ state.w44;
        state.w90 = state.w83 & ~state.w50;
        state.w12 = state.w90 ^ state.w12;
        state.w87 = state.w12 | state.w51;
        state.w87 = state.w48 ^ state.w87;
        state.w87 = state.w87 & ~state.w57;
        state.w12 = state.w12 | state.w51;
        state.w12 = state.w94 ^ state.w12;
        state.w47 = state.w12 ^ state.w47;
        state.w12 = state.w49 & ~state.w83;
        state.w12 = state.w83 ^ state.w12;
        state.w12 = state.w51 & ~state.w12;
        state.w12 = state.w0 ^ state.w12;
        state.w97 = state.w12 ^ state.w97;
        // w12 = w102 ^ w50 is a shared term, read into w0, w99, w16 and w101 before this stage
        // ends.
        state.w12 = state.w102 ^ state.w50;
        state.w0 = state.w49 & state.w12;
        state.w0 = state.w90 ^ state.w0;
        state.w96 = state.w0 ^ state.w96;
        state.w96 = state.w96 & ~state.w57;
        state.w96 = state.w92 ^ state.w96;
        state.w99 = state.w12 ^ state.w99;
        state.w21 = state.w99 ^ state.w21;
        state.w16 = state.w12 ^ state.w16;
        state.w16 = state.w57 | state.w16;
        state.w16 = state.w44 ^ state.w16;
        state.w101 = state.w12 ^ state.w101;
        state.w101 = state.w51 & state.w101;
        state.w101 = state.w22 ^ state.w101;
        state.w87 = state.w101 ^ state.w87;
        state.w103 = state.w82 & state.w103;
        state.w103 = state.w104 ^ state.w103;
        state.w86 = state.w103 ^ state.w86;
        state.w95 = state.w82 & ~state.w95;
        state.w95 = state.w105 ^ state.w95;
        state.w95 = state.w95 | state.w88;
        state.w106 = state.w82 & ~state.w106;
        state.w106 = state.w107 ^ state.w106;
        state.w106 = state.w106 & ~state.w85;
        state.w106 = state.w91 ^ state.w106;
        // The updated w108 masks values prepared in the w29 and w55 stages. For w28, a lane keeps
        // w5 where w108 is 0 and w5 ^ w28 where it is 1. For w32, w36 and w34 the AND-NOT form is
        // used, so only lanes with w108 set can carry a 1 into the following XOR.
        state.w108 = state.w106 ^ state.w108;
        state.w32 = state.w108 & ~state.w32;
        state.w32 = state.w39 ^ state.w32;
        state.w109 = state.w32 ^ state.w109;
        state.w28 = state.w28 & state.w108;
        state.w28 = state.w5 ^ state.w28;
        state.w70 = state.w28 ^ state.w70;
        state.w36 = state.w108 & ~state.w36;
        state.w36 = state.w13 ^ state.w36;
        state.w110 = state.w36 ^ state.w110;
        state.w34 = state.w108 & ~state.w34;
        state.w34 = state.w11 ^ state.w34;
        // Statements above this one read the incoming w7, and the ones below, starting with the
        // combinations with w24, read the new value. The meaning of w7 changes at this point in
        // the call.
        state.w7 = state.w34 ^ state.w7;
        state.w111 = state.w82 & ~state.w111;
        state.w111 = state.w112 ^ state.w111;
        state.w95 = state.w111 ^ state.w95;
        state.w111 = state.w113 & state.w95;
        state.w111 = state.w86 ^ state.w111;
        // w114 picks lanes for the next stage. Many pairs have the form (x & ~w114) ^ y, which
        // gives x ^ y where w114 is 0 and y where it is 1. The results are often combined further
        // with w33, and with w115 through OR.
        state.w114 = state.w111 ^ state.w114;
        state.w111 = state.w64 & ~state.w114;
        state.w111 = state.w40 ^ state.w111;
        state.w111 = state.w33 & ~state.w111;
        state.w40 = state.w1 & ~state.w114;
        state.w40 = state.w43 ^ state.w40;
        state.w37 = state.w37 & ~state.w114;
        state.w37 = state.w27 ^ state.w37;
        state.w37 = state.w33 & ~state.w37;
        state.w62 = state.w62 & ~state.w114;
        state.w62 = state.w1 ^ state.w62;
        state.w27 = state.w114 & ~state.w60;
        state.w27 = state.w4 ^ state.w27;
        state.w54 = state.w54 & ~state.w114;
        state.w54 = state.w55 ^ state.w54;
        state.w37 = state.w54 ^ state.w37;
        state.w37 = state.w115 | state.w37;
        state.w54 = state.w1 & ~state.w114;
        state.w54 = state.w64 ^ state.w54;
        state.w54 = state.w33 & state.w54;
        state.w20 = state.w114 | state.w20;
        state.w20 = state.w61 ^ state.w20;
        state.w54 = state.w20 ^ state.w54;
        state.w37 = state.w54 ^ state.w37;
        state.w116 = state.w37 ^ state.w116;
        state.w87 = state.w87 & ~state.w114;
        state.w87 = state.w47 ^ state.w87;
        // w24 is updated from w87 and then paired with the new w7. w87 holds the OR and w54 the
        // AND. w7 & ~w54 in w20 equals w7 & ~w24, and w43 holds the XOR. The AND-NOT directions in
        // w37, w61 and w112 are used by the w8 stage.
        state.w24 = state.w87 ^ state.w24;
        state.w87 = state.w24 | state.w7;
        state.w37 = state.w87 & ~state.w7;
        state.w54 = state.w7 & state.w24;
        state.w20 = state.w7 & ~state.w54;
        state.w61 = state.w24 & ~state.w7;
        state.w43 = state.w24 ^ state.w7;
        state.w112 = state.w7 & ~state.w24;
        state.w63 = state.w63 & ~state.w114;
        state.w63 = state.w38 ^ state.w63;
        state.w38 = state.w114 | state.w65;
        state.w38 = state.w53 ^ state.w38;
        state.w38 = state.w33 & ~state.w38;
        state.w38 = state.w62 ^ state.w38;
        state.w100 = state.w114 | state.w100;
        state.w100 = state.w21 ^ state.w100;
        state.w100 = state.w100 ^ state.w88;
        state.w21 = state.w114 & ~state.w57;
        state.w21 = state.w64 ^ state.w21;
        state.w21 = state.w33 & state.w21;
        state.w21 = state.w27 ^ state.w21;
        state.w21 = state.w115 | state.w21;
        state.w21 = state.w38 ^ state.w21;
        state.w52 = state.w21 ^ state.w52;
        state.w41 = state.w41 & ~state.w114;
        state.w41 = state.w59 ^ state.w41;
        state.w41 = state.w33 & ~state.w41;
        state.w41 = state.w40 ^ state.w41;
        state.w35 = state.w114 | state.w35;
        state.w35 = state.w60 ^ state.w35;
        state.w111 = state.w35 ^ state.w111;
        state.w96 = state.w114 & ~state.w96;
        state.w96 = state.w47 ^ state.w96;
        // w158 takes its new value here, and all of its later reads, which gate terms in the w155
        // stage, see that value.
        state.w158 = state.w96 ^ state.w158;
        state.w96 = state.w57 & ~state.w114;
        state.w96 = state.w56 ^ state.w96;
        state.w96 = state.w33 & ~state.w96;
        state.w97 = state.w97 & ~state.w114;
        state.w97 = state.w16 ^ state.w97;
        // The updated w159 is combined with w70, which was itself updated from w28 earlier in this
        // call. (w70 & ~w159) ^ w159 reduces to w159 | w70 in w35.
        state.w159 = state.w97 ^ state.w159;
        state.w97 = state.w70 & state.w159;
        state.w16 = state.w70 & state.w159;
        state.w56 = state.w70 & ~state.w159;
        state.w47 = state.w70 & state.w159;
        state.w35 = state.w70 & ~state.w159;
        state.w35 = state.w159 ^ state.w35;
        state.w60 = state.w70 & state.w159;
        state.w40 = state.w70 & state.w159;
        state.w1 = state.w114 | state.w1;
        state.w1 = state.w42 ^ state.w1;
        state.w96 = state.w1 ^ state.w96;
        state.w96 = state.w96 & ~state.w115;
        state.w96 = state.w41 ^ state.w96;
        // w85 is folded from w96, and w96 is then reset to w85 ^ w24 using the new w85. Earlier
        // reads of w85, in the w82 gating, used its incoming value.
        state.w85 = state.w96 ^ state.w85;
        state.w96 = state.w85 ^ state.w24;
        state.w4 = state.w114 | state.w4;
        state.w4 = state.w65 ^ state.w4;
        state.w4 = state.w33 & ~state.w4;
        state.w4 = state.w63 ^ state.w4;
        state.w4 = state.w115 | state.w4;
        state.w4 = state.w111 ^ state.w4;
        // w4 ends as the XOR of the w111 chain with w113, which this method only reads. The result
        // acts as a gate throughout the w155 stage.
        state.w4 = state.w4 ^ state.w113;

        state.w95 = state.w95 | state.w113;
        state.w95 = state.w86 ^ state.w95;
        // w117 is updated and combined with w118, w119 and w120, which this method never assigns.
        // Most of the resulting terms are gated by w30, still at its incoming value, and by w29,
        // already updated in this call.
        state.w117 = state.w95 ^ state.w117;
        state.w95 = state.w118 | state.w117;
        state.w95 = state.w119 & ~state.w95;
        state.w95 = state.w117 ^ state.w95;
        state.w86 = state.w117 & ~state.w118;
        state.w111 = state.w117 & ~state.w86;
        state.w63 = state.w120 | state.w111;
        state.w65 = state.w119 & state.w86;
        state.w65 = state.w86 ^ state.w65;
        state.w121 = state.w86 ^ state.w121;
        state.w121 = state.w121 & ~state.w120;
        state.w121 = state.w122 ^ state.w121;
        state.w121 = state.w30 & state.w121;
        state.w41 = state.w119 & state.w86;
        state.w124 = state.w86 ^ state.w124;
        state.w121 = state.w124 ^ state.w121;
        state.w121 = state.w121 & ~state.w29;
        state.w124 = state.w119 & ~state.w117;
        state.w123 = state.w117 ^ state.w123;
        state.w123 = state.w123 & ~state.w120;
        state.w123 = state.w117 ^ state.w123;
        state.w123 = state.w30 & state.w123;
        state.w123 = state.w95 ^ state.w123;
        state.w123 = state.w29 | state.w123;
        state.w95 = state.w117 & ~state.w120;
        state.w95 = state.w65 ^ state.w95;
        state.w95 = state.w30 & state.w95;
        state.w95 = state.w125 ^ state.w95;
        state.w95 = state.w29 | state.w95;
        // w125 = w118 & ~w117 is read into w1, w41 and w42 before being replaced by (w119 & w125)
        // ^ w118, so those three steps must come first.
        state.w125 = state.w118 & ~state.w117;
        state.w1 = state.w119 & ~state.w125;
        state.w1 = state.w117 ^ state.w1;
        state.w1 = state.w120 | state.w1;
        state.w1 = state.w41 ^ state.w1;
        state.w1 = state.w30 & state.w1;
        state.w41 = state.w119 & ~state.w125;
        state.w41 = state.w41 & ~state.w120;
        state.w42 = state.w125 & ~state.w120;
        state.w125 = state.w119 & state.w125;
        state.w125 = state.w118 ^ state.w125;
        state.w125 = state.w125 & state.w120;
        state.w125 = state.w30 & ~state.w125;
        state.w59 = state.w118 & state.w117;
        state.w21 = state.w119 & state.w59;
        state.w21 = state.w117 ^ state.w21;
        state.w21 = state.w21 & ~state.w120;
        state.w21 = state.w65 ^ state.w21;
        state.w21 = state.w30 & ~state.w21;
        state.w59 = state.w59 ^ state.w119;
        state.w59 = state.w59 & state.w120;
        state.w59 = state.w122 ^ state.w59;
        state.w59 = state.w30 & state.w59;
        // w122 is reset to w118 ^ w117 after its earlier value has been consumed by w121 and w59.
        // The new value feeds w65, w63, w124 and the later w111 chain.
        state.w122 = state.w118 ^ state.w117;
        state.w65 = state.w119 & ~state.w122;
        state.w65 = state.w111 ^ state.w65;
        state.w63 = state.w65 ^ state.w63;
        state.w59 = state.w63 ^ state.w59;
        state.w63 = state.w122 ^ state.w119;
        state.w65 = state.w63 ^ state.w120;
        state.w125 = state.w65 ^ state.w125;
        state.w123 = state.w125 ^ state.w123;
        state.w126 = state.w123 ^ state.w126;
        state.w35 = state.w35 & ~state.w126;
        state.w123 = state.w126 & state.w70;
        state.w124 = state.w122 ^ state.w124;
        state.w41 = state.w124 ^ state.w41;
        state.w21 = state.w41 ^ state.w21;
        state.w95 = state.w21 ^ state.w95;
        state.w127 = state.w95 ^ state.w127;
        // The new w127 and w110 (updated from w36) give six terms: the XOR in w95, the OR in w21,
        // w127 & ~w110 in w41 and w124, the AND in w125, and w110 & ~w127 in w65. None of these
        // six is reassigned before the w155 stage combines them with w4, w145 and w158.
        state.w95 = state.w127 ^ state.w110;
        state.w21 = state.w127 | state.w110;
        state.w41 = state.w21 & ~state.w110;
        state.w124 = state.w127 & ~state.w110;
        state.w125 = state.w110 & state.w127;
        state.w65 = state.w110 & ~state.w125;
        state.w111 = state.w119 & state.w122;
        state.w111 = state.w86 ^ state.w111;
        state.w42 = state.w111 ^ state.w42;
        state.w111 = state.w30 & state.w42;
        state.w111 = state.w42 ^ state.w111;
        state.w111 = state.w29 | state.w111;
        state.w111 = state.w59 ^ state.w111;
        state.w128 = state.w111 ^ state.w128;
        state.w96 = state.w96 & ~state.w128;
        state.w111 = state.w119 & ~state.w122;
        state.w111 = state.w122 ^ state.w111;
        state.w111 = state.w120 | state.w111;
        state.w111 = state.w63 ^ state.w111;
        state.w1 = state.w111 ^ state.w1;
        state.w121 = state.w1 ^ state.w121;
        // w15 is updated only here, after its incoming value was read into w9 and w45 near the
        // start.
        state.w15 = state.w121 ^ state.w15;
        state.w129 = state.w82 & ~state.w129;
        state.w129 = state.w130 ^ state.w129;
        state.w98 = state.w129 ^ state.w98;
        // w131 picks lanes for the next stage together with w18, w19, w26 and w75. w18 and w26
        // hold values set earlier in this call, and w75 was updated from w74.
        state.w131 = state.w98 ^ state.w131;
        state.w132 = state.w131 | state.w132;
        state.w132 = state.w133 ^ state.w132;
        state.w132 = state.w75 & ~state.w132;
        // w133 = w18 & w131, and w98 = w131 & ~w133 reduces to w131 & ~w18. For w131 = 1 and w18 =
        // 1 this gives w133 = 1 and w98 = 0.
        state.w133 = state.w18 & state.w131;
        state.w98 = state.w131 & ~state.w133;
        state.w129 = state.w19 | state.w98;
        state.w129 = state.w133 ^ state.w129;
        state.w130 = state.w26 | state.w129;
        state.w121 = state.w26 | state.w98;
        state.w9 = state.w98 ^ state.w9;
        state.w98 = state.w98 ^ state.w19;
        state.w1 = state.w19 | state.w133;
        state.w1 = state.w131 ^ state.w1;
        state.w17 = state.w133 ^ state.w17;
        state.w17 = state.w26 | state.w17;
        state.w17 = state.w1 ^ state.w17;
        // (w19 | w133) ^ w133 reduces to w19 & ~w133, which is then ORed with w26. The same OR of
        // w19 and w133 is formed again for w111 and later, with the updated w133, for w122.
        state.w1 = state.w19 | state.w133;
        state.w1 = state.w133 ^ state.w1;
        state.w1 = state.w26 | state.w1;
        state.w111 = state.w19 | state.w133;
        state.w63 = state.w134 & state.w131;
        state.w63 = state.w135 ^ state.w63;
        state.w63 = state.w75 & ~state.w63;
        state.w122 = state.w131 & ~state.w19;
        state.w59 = state.w26 | state.w122;
        state.w59 = state.w98 ^ state.w59;
        state.w134 = state.w134 & ~state.w131;
        state.w134 = state.w136 ^ state.w134;
        state.w132 = state.w134 ^ state.w132;
        state.w135 = state.w131 | state.w135;
        state.w135 = state.w137 ^ state.w135;
        state.w137 = state.w18 & ~state.w131;
        state.w138 = state.w131 | state.w138;
        state.w138 = state.w139 ^ state.w138;
        state.w63 = state.w138 ^ state.w63;
        state.w140 = state.w140 & state.w131;
        state.w140 = state.w136 ^ state.w140;
        state.w136 = state.w18 ^ state.w131;
        state.w111 = state.w136 ^ state.w111;
        state.w111 = state.w111 & ~state.w26;
        state.w138 = state.w136 & ~state.w19;
        state.w134 = state.w19 | state.w136;
        state.w134 = state.w137 ^ state.w134;
        state.w25 = state.w134 ^ state.w25;
        state.w134 = state.w136 & ~state.w19;
        state.w134 = state.w18 ^ state.w134;
        state.w141 = state.w141 & ~state.w131;
        state.w141 = state.w139 ^ state.w141;
        state.w141 = state.w75 & state.w141;
        state.w141 = state.w135 ^ state.w141;
        state.w135 = state.w26 & ~state.w141;
        state.w135 = state.w132 ^ state.w135;
        state.w10 = state.w135 ^ state.w10;
        state.w141 = state.w141 & ~state.w26;
        state.w141 = state.w132 ^ state.w141;
        // w142 is updated here. (w142 | w109) ^ w109 reduces to w142 & ~w109 in w135, and w139
        // holds w109 ^ w142, where w109 was updated earlier from w32.
        state.w142 = state.w141 ^ state.w142;
        state.w141 = state.w142 | state.w109;
        state.w132 = state.w142 | state.w109;
        state.w135 = state.w142 | state.w109;
        state.w135 = state.w109 ^ state.w135;
        state.w139 = state.w109 ^ state.w142;
        state.w143 = state.w143 & ~state.w131;
        state.w143 = state.w144 ^ state.w143;
        state.w143 = state.w75 & state.w143;
        state.w143 = state.w140 ^ state.w143;
        state.w140 = state.w26 | state.w143;
        state.w140 = state.w63 ^ state.w140;
        // w145 is updated and combined with w126. w140 = w126 & ~w145, and w144 = w126 & ~w140,
        // which reduces to w126 & w145. w98 is w145 & ~w126, w27 the XOR and w64 the OR, and
        // several of these are then masked by w116.
        state.w145 = state.w140 ^ state.w145;
        state.w140 = state.w126 & ~state.w145;
        state.w144 = state.w126 & ~state.w140;
        state.w137 = state.w145 & state.w126;
        state.w98 = state.w145 & ~state.w126;
        state.w42 = state.w126 | state.w98;
        state.w86 = state.w98 & state.w116;
        state.w38 = state.w98 & state.w116;
        state.w27 = state.w145 ^ state.w126;
        state.w64 = state.w145 | state.w126;
        state.w62 = state.w116 & ~state.w64;
        state.w53 = state.w116 & ~state.w64;
        state.w34 = state.w64 & state.w116;
        state.w143 = state.w143 & state.w26;
        state.w143 = state.w63 ^ state.w143;
        state.w146 = state.w143 ^ state.w146;
        state.w143 = state.w131 & ~state.w19;
        state.w143 = state.w136 ^ state.w143;
        state.w1 = state.w143 ^ state.w1;
        state.w143 = state.w131 & ~state.w18;
        state.w63 = state.w143 & ~state.w19;
        state.w63 = state.w133 ^ state.w63;
        state.w11 = state.w143 & ~state.w19;
        state.w11 = state.w143 ^ state.w11;
        state.w111 = state.w11 ^ state.w111;
        state.w143 = state.w143 & ~state.w19;
        state.w143 = state.w136 ^ state.w143;
        state.w130 = state.w143 ^ state.w130;
        state.w143 = state.w131 & ~state.w19;
        state.w143 = state.w133 ^ state.w143;
        state.w143 = state.w143 & ~state.w26;
        // w133 is replaced by w131 | w18 only after its last read in the earlier form, w18 & w131.
        // (w133 & ~w19) ^ w133 then reduces to w133 & w19.
        state.w133 = state.w131 | state.w18;
        state.w143 = state.w133 ^ state.w143;
        state.w136 = state.w133 & ~state.w19;
        state.w136 = state.w133 ^ state.w136;
        state.w136 = state.w26 & state.w136;
        state.w136 = state.w122 ^ state.w136;
        state.w122 = state.w19 | state.w133;
        state.w122 = state.w133 ^ state.w122;
        state.w11 = state.w26 | state.w122;
        state.w11 = state.w129 ^ state.w11;
        state.w121 = state.w122 ^ state.w121;
        state.w129 = state.w122 & state.w26;
        state.w36 = state.w133 & ~state.w131;
        state.w23 = state.w36 ^ state.w23;
        state.w129 = state.w36 ^ state.w129;
        state.w36 = state.w26 | state.w36;
        state.w36 = state.w122 ^ state.w36;
        state.w138 = state.w133 ^ state.w138;
        state.w138 = state.w26 | state.w138;
        state.w138 = state.w9 ^ state.w138;
        state.w147 = state.w82 & ~state.w147;
        state.w147 = state.w148 ^ state.w147;
        state.w93 = state.w147 ^ state.w93;
        // w77 is updated and, with w72, w51 and w50, drives the following stage. Several words are
        // overwritten here without their old value being read. Later terms mask out lanes set in
        // w46, which was updated earlier from w44.
        state.w77 = state.w93 ^ state.w77;
        state.w93 = state.w18 & ~state.w77;
        state.w93 = state.w77 ^ state.w93;
        state.w147 = state.w77 & ~state.w72;
        state.w148 = state.w77 ^ state.w72;
        state.w9 = state.w77 & ~state.w51;
        state.w133 = state.w9 & ~state.w72;
        state.w68 = state.w9 ^ state.w68;
        state.w68 = state.w50 & ~state.w68;
        state.w9 = state.w77 & ~state.w46;
        state.w122 = state.w72 | state.w77;
        state.w13 = state.w51 & state.w77;
        state.w28 = state.w13 & ~state.w72;
        state.w133 = state.w13 ^ state.w133;
        state.w133 = state.w50 | state.w133;
        state.w122 = state.w13 ^ state.w122;
        state.w122 = state.w122 ^ state.w50;
        state.w5 = state.w77 & ~state.w13;
        state.w32 = state.w72 | state.w5;
        state.w39 = state.w32 & ~state.w50;
        state.w32 = state.w32 | state.w50;
        state.w147 = state.w5 ^ state.w147;
        state.w106 = state.w13 & ~state.w50;
        state.w91 = state.w77 & ~state.w50;
        state.w107 = state.w51 & ~state.w77;
        state.w103 = state.w107 & ~state.w72;
        state.w104 = state.w107 & ~state.w72;
        state.w104 = state.w77 ^ state.w104;
        state.w104 = state.w50 & state.w104;
        state.w104 = state.w5 ^ state.w104;
        state.w69 = state.w107 ^ state.w69;
        state.w69 = state.w69 & ~state.w50;
        state.w107 = state.w51 | state.w77;
        state.w103 = state.w107 ^ state.w103;
        state.w91 = state.w103 ^ state.w91;
        state.w103 = state.w72 | state.w107;
        state.w103 = state.w13 ^ state.w103;
        state.w103 = state.w103 | state.w50;
        state.w103 = state.w107 ^ state.w103;
        state.w107 = state.w72 | state.w107;
        state.w68 = state.w107 ^ state.w68;
        state.w106 = state.w107 ^ state.w106;
        state.w107 = state.w107 | state.w50;
        // w13 becomes w77 & ~w72 only after its earlier value, w51 & w77, has been read for the
        // last time in the statements just above.
        state.w13 = state.w77 & ~state.w72;
        state.w101 = state.w13 & ~state.w50;
        state.w101 = state.w148 ^ state.w101;
        // w148 is reset to w51 ^ w77 after its earlier value, w77 ^ w72, was used in w101. It then
        // feeds w22, w12, w71, w67 and w28, and is finally XORed with w72.
        state.w148 = state.w51 ^ state.w77;
        state.w22 = state.w72 | state.w148;
        state.w22 = state.w22 | state.w50;
        state.w12 = state.w72 | state.w148;
        state.w12 = state.w77 ^ state.w12;
        state.w22 = state.w12 ^ state.w22;
        state.w71 = state.w148 ^ state.w71;
        state.w107 = state.w71 ^ state.w107;
        state.w71 = state.w148 & ~state.w72;
        state.w71 = state.w50 & state.w71;
        state.w71 = state.w13 ^ state.w71;
        state.w67 = state.w148 ^ state.w67;
        state.w69 = state.w67 ^ state.w69;
        state.w28 = state.w148 ^ state.w28;
        state.w133 = state.w28 ^ state.w133;
        state.w148 = state.w148 ^ state.w72;
        state.w39 = state.w148 ^ state.w39;

        // w149 keeps only lanes where w82 is 0, the opposite of the earlier w82 gating. w88 takes
        // its new value right after, and all earlier reads of w88 saw its incoming value.
        state.w149 = state.w149 & ~state.w82;
        state.w149 = state.w105 ^ state.w149;
        state.w88 = state.w149 & ~state.w88;
        state.w88 = state.w89 ^ state.w88;
        state.w89 = state.w113 & state.w88;
        state.w89 = state.w84 ^ state.w89;
        // w150 picks lanes for this stage, alongside w18, w46, w77 and the masks w151, w152 and
        // w153. Of these masks, w151 and w153 are never assigned in this method.
        state.w150 = state.w89 ^ state.w150;
        state.w138 = state.w150 | state.w138;
        state.w138 = state.w23 ^ state.w138;
        state.w36 = state.w36 & ~state.w150;
        state.w36 = state.w129 ^ state.w36;
        state.w36 = state.w151 & ~state.w36;
        state.w129 = state.w18 & state.w150;
        state.w23 = state.w129 & ~state.w46;
        state.w89 = state.w150 | state.w77;
        state.w149 = state.w89 | state.w46;
        state.w105 = state.w89 & ~state.w77;
        state.w148 = state.w18 & ~state.w105;
        state.w28 = state.w18 & ~state.w105;
        state.w105 = state.w18 & ~state.w105;
        state.w105 = state.w77 ^ state.w105;
        state.w105 = state.w105 & ~state.w46;
        state.w67 = state.w18 & ~state.w89;
        state.w67 = state.w46 | state.w67;
        state.w13 = state.w77 & state.w150;
        state.w28 = state.w13 ^ state.w28;
        state.w12 = state.w28 & ~state.w46;
        state.w44 = state.w77 & ~state.w13;
        state.w99 = state.w18 & state.w13;
        state.w99 = state.w13 ^ state.w99;
        state.w149 = state.w99 ^ state.w149;
        state.w121 = state.w121 & ~state.w150;
        state.w121 = state.w59 ^ state.w121;
        state.w121 = state.w151 & ~state.w121;
        state.w121 = state.w138 ^ state.w121;
        // w14 is updated here. Its incoming value was read only in the first stages, and the new
        // value gates terms in the w8 stage below.
        state.w14 = state.w121 ^ state.w14;
        state.w121 = state.w14 & state.w87;
        state.w134 = state.w134 & ~state.w150;
        state.w134 = state.w136 ^ state.w134;
        state.w134 = state.w151 & ~state.w134;
        state.w136 = state.w150 & ~state.w77;
        state.w138 = state.w18 & state.w136;
        state.w138 = state.w13 ^ state.w138;
        state.w23 = state.w138 ^ state.w23;
        state.w23 = state.w152 & state.w23;
        state.w23 = state.w149 ^ state.w23;
        state.w23 = state.w23 & ~state.w153;
        state.w138 = state.w152 & state.w138;
        state.w149 = state.w18 & state.w136;
        state.w149 = state.w89 ^ state.w149;
        state.w149 = state.w149 | state.w46;
        state.w149 = state.w93 ^ state.w149;
        state.w149 = state.w152 & ~state.w149;
        state.w63 = state.w150 | state.w63;
        state.w63 = state.w1 ^ state.w63;
        state.w134 = state.w63 ^ state.w134;
        state.w154 = state.w134 ^ state.w154;
        state.w134 = state.w127 ^ state.w154;
        state.w63 = state.w109 & ~state.w134;
        state.w134 = state.w109 & ~state.w134;
        state.w1 = state.w154 & ~state.w127;
        state.w1 = state.w127 ^ state.w1;
        state.w93 = state.w18 & ~state.w150;
        state.w93 = state.w13 ^ state.w93;
        state.w12 = state.w93 ^ state.w12;
        state.w12 = state.w152 & ~state.w12;
        state.w93 = state.w18 & ~state.w150;
        state.w93 = state.w77 ^ state.w93;
        state.w93 = state.w93 & ~state.w46;
        state.w93 = state.w28 ^ state.w93;
        state.w93 = state.w152 & state.w93;
        state.w28 = state.w77 & ~state.w150;
        state.w13 = state.w18 & state.w28;
        state.w13 = state.w150 ^ state.w13;
        state.w13 = state.w13 | state.w46;
        state.w89 = state.w28 ^ state.w18;
        state.w59 = state.w46 & state.w89;
        state.w59 = state.w129 ^ state.w59;
        state.w59 = state.w152 & state.w59;
        state.w129 = state.w89 & ~state.w46;
        state.w9 = state.w89 ^ state.w9;
        state.w93 = state.w9 ^ state.w93;
        state.w93 = state.w93 & ~state.w153;
        state.w28 = state.w18 & state.w28;
        state.w13 = state.w28 ^ state.w13;
        state.w13 = state.w152 & state.w13;
        state.w28 = state.w150 ^ state.w77;
        state.w9 = state.w18 & ~state.w28;
        state.w9 = state.w136 ^ state.w9;
        state.w9 = state.w46 & state.w9;
        state.w9 = state.w99 ^ state.w9;
        state.w9 = state.w152 & ~state.w9;
        state.w129 = state.w28 ^ state.w129;
        state.w59 = state.w129 ^ state.w59;
        state.w59 = state.w59 | state.w153;
        state.w129 = state.w28 ^ state.w46;
        state.w12 = state.w129 ^ state.w12;
        state.w93 = state.w12 ^ state.w93;
        // w8 is updated and, with w24, w14, w10, w85 and w128, picks lanes for this stage. ORs
        // such as w8 | w24 and w8 | w85 are formed again at each use, because their earlier
        // results are overwritten between uses.
        state.w8 = state.w93 ^ state.w8;
        state.w93 = state.w8 | state.w24;
        state.w93 = state.w93 & ~state.w14;
        state.w12 = state.w24 & ~state.w8;
        state.w121 = state.w12 ^ state.w121;
        state.w121 = state.w10 & ~state.w121;
        state.w12 = state.w8 | state.w24;
        state.w12 = state.w87 ^ state.w12;
        state.w129 = state.w12 & state.w14;
        state.w12 = state.w12 & state.w14;
        state.w99 = state.w8 | state.w24;
        state.w99 = state.w54 ^ state.w99;
        state.w136 = state.w14 & ~state.w99;
        state.w43 = state.w8 | state.w43;
        state.w43 = state.w24 ^ state.w43;
        // (w85 & ~w8) ^ w85 reduces to w85 & w8. The same shape later gives w8 & ~w85 for w83 and
        // w8 & ~w37 for w80.
        state.w92 = state.w85 & ~state.w8;
        state.w92 = state.w85 ^ state.w92;
        state.w0 = state.w92 & ~state.w24;
        state.w90 = state.w92 & ~state.w128;
        state.w83 = state.w87 & ~state.w8;
        state.w83 = state.w37 ^ state.w83;
        state.w12 = state.w83 ^ state.w12;
        state.w12 = state.w10 & ~state.w12;
        state.w83 = state.w8 | state.w85;
        state.w83 = state.w85 ^ state.w83;
        state.w94 = state.w83 & state.w24;
        state.w83 = state.w83 & state.w24;
        state.w48 = state.w8 | state.w20;
        state.w79 = state.w14 | state.w48;
        state.w79 = state.w99 ^ state.w79;
        state.w121 = state.w79 ^ state.w121;
        state.w129 = state.w48 ^ state.w129;
        state.w129 = state.w10 & ~state.w129;
        state.w20 = state.w8 | state.w20;
        state.w20 = state.w87 ^ state.w20;
        state.w136 = state.w20 ^ state.w136;
        state.w48 = state.w24 & ~state.w8;
        state.w48 = state.w112 ^ state.w48;
        state.w48 = state.w48 & ~state.w14;
        state.w48 = state.w20 ^ state.w48;
        state.w48 = state.w10 & state.w48;
        state.w79 = state.w61 & ~state.w8;
        state.w79 = state.w7 ^ state.w79;
        state.w93 = state.w79 ^ state.w93;
        state.w12 = state.w93 ^ state.w12;
        state.w93 = state.w61 & ~state.w8;
        state.w99 = state.w8 | state.w85;
        state.w99 = state.w24 & ~state.w99;
        state.w99 = state.w128 | state.w99;
        state.w81 = state.w8 | state.w87;
        state.w80 = state.w8 | state.w37;
        state.w80 = state.w54 ^ state.w80;
        state.w80 = state.w14 & ~state.w80;
        state.w80 = state.w81 ^ state.w80;
        state.w48 = state.w80 ^ state.w48;
        state.w87 = state.w87 ^ state.w8;
        state.w87 = state.w87 & state.w14;
        state.w80 = state.w8 | state.w37;
        state.w80 = state.w37 ^ state.w80;
        state.w87 = state.w80 ^ state.w87;
        state.w87 = state.w10 & state.w87;
        state.w81 = state.w80 & ~state.w14;
        state.w81 = state.w20 ^ state.w81;
        state.w129 = state.w81 ^ state.w129;
        state.w61 = state.w61 & ~state.w8;
        state.w61 = state.w54 ^ state.w61;
        state.w54 = state.w14 & ~state.w61;
        state.w54 = state.w43 ^ state.w54;
        state.w43 = state.w8 | state.w7;
        state.w43 = state.w14 & ~state.w43;
        state.w43 = state.w79 ^ state.w43;
        state.w87 = state.w43 ^ state.w87;
        state.w43 = state.w8 | state.w85;
        state.w79 = state.w14 & ~state.w8;
        state.w79 = state.w93 ^ state.w79;
        state.w79 = state.w10 & ~state.w79;
        state.w79 = state.w54 ^ state.w79;
        state.w54 = state.w85 ^ state.w8;
        state.w0 = state.w54 ^ state.w0;
        state.w0 = state.w128 | state.w0;
        state.w37 = state.w37 ^ state.w8;
        state.w37 = state.w37 & state.w14;
        state.w37 = state.w80 ^ state.w37;
        state.w37 = state.w10 & ~state.w37;
        state.w37 = state.w136 ^ state.w37;
        state.w136 = state.w112 ^ state.w8;
        state.w136 = state.w14 & ~state.w136;
        state.w136 = state.w61 ^ state.w136;
        state.w136 = state.w10 & state.w136;
        state.w112 = state.w112 & ~state.w8;
        state.w112 = state.w24 ^ state.w112;
        state.w112 = state.w14 & ~state.w112;
        state.w136 = state.w112 ^ state.w136;
        state.w112 = state.w85 & ~state.w8;
        state.w112 = state.w24 | state.w112;
        state.w112 = state.w54 ^ state.w112;
        state.w112 = state.w128 | state.w112;
        state.w148 = state.w28 ^ state.w148;
        state.w67 = state.w148 ^ state.w67;
        state.w149 = state.w67 ^ state.w149;
        state.w67 = state.w46 & state.w28;
        state.w67 = state.w89 ^ state.w67;
        state.w13 = state.w67 ^ state.w13;
        state.w59 = state.w13 ^ state.w59;
        // w155 picks lanes for the last main stage and combines with the six w127/w110 terms,
        // gated by w4, w145 and w158. The form (x & ~w155) ^ y gives x ^ y where w155 is 0 and y
        // where it is 1.
        state.w155 = state.w59 ^ state.w155;
        state.w59 = state.w21 & ~state.w155;
        state.w13 = state.w21 & ~state.w155;
        state.w13 = state.w41 ^ state.w13;
        state.w67 = state.w4 & state.w13;
        state.w89 = state.w125 & ~state.w155;
        state.w89 = state.w4 & state.w89;
        state.w148 = state.w124 & ~state.w155;
        state.w148 = state.w65 ^ state.w148;
        state.w148 = state.w145 & ~state.w148;
        state.w61 = state.w155 | state.w127;
        state.w61 = state.w110 ^ state.w61;
        state.w61 = state.w4 & state.w61;
        state.w80 = state.w127 & ~state.w155;
        state.w80 = state.w110 ^ state.w80;
        state.w93 = state.w127 & ~state.w155;
        state.w93 = state.w21 ^ state.w93;
        state.w93 = state.w4 & state.w93;
        state.w81 = state.w127 & ~state.w155;
        state.w81 = state.w41 ^ state.w81;
        state.w93 = state.w81 ^ state.w93;
        state.w93 = state.w145 & ~state.w93;
        state.w81 = state.w155 | state.w125;
        state.w20 = state.w4 & ~state.w81;
        state.w76 = state.w124 ^ state.w155;
        state.w89 = state.w76 ^ state.w89;
        state.w76 = state.w21 & ~state.w155;
        state.w76 = state.w127 ^ state.w76;
        state.w76 = state.w76 | state.w4;
        state.w76 = state.w80 ^ state.w76;
        state.w78 = state.w95 ^ state.w155;
        state.w78 = state.w4 & state.w78;
        state.w78 = state.w59 ^ state.w78;
        state.w78 = state.w145 & ~state.w78;
        state.w78 = state.w76 ^ state.w78;
        state.w76 = state.w155 | state.w95;
        state.w76 = state.w4 & state.w76;
        state.w76 = state.w13 ^ state.w76;
        state.w148 = state.w76 ^ state.w148;
        state.w76 = state.w127 & ~state.w155;
        state.w76 = state.w95 ^ state.w76;
        state.w76 = state.w4 & ~state.w76;
        state.w124 = state.w124 & ~state.w155;
        state.w124 = state.w21 ^ state.w124;
        state.w21 = state.w155 | state.w127;
        state.w21 = state.w125 ^ state.w21;
        state.w21 = state.w21 | state.w4;
        state.w21 = state.w81 ^ state.w21;
        state.w21 = state.w145 & state.w21;
        state.w21 = state.w89 ^ state.w21;
        state.w21 = state.w158 & ~state.w21;
        state.w41 = state.w155 | state.w41;
        state.w41 = state.w125 ^ state.w41;
        state.w67 = state.w41 ^ state.w67;
        state.w41 = state.w65 ^ state.w155;
        state.w89 = state.w4 & state.w41;
        state.w89 = state.w80 ^ state.w89;
        state.w80 = state.w41 ^ state.w4;
        state.w93 = state.w80 ^ state.w93;
        state.w21 = state.w93 ^ state.w21;
        // This folds w21 into w152 as its last step; w152 is not written again in this round.
        state.w152 = state.w21 ^ state.w152;
        state.w41 = state.w4 & ~state.w41;
        state.w41 = state.w124 ^ state.w41;
        state.w41 = state.w145 & state.w41;
        state.w41 = state.w65 ^ state.w41;
        state.w41 = state.w158 & ~state.w41;
        // (w127 & ~w155) ^ w127 reduces to w127 & w155. For w127 = 1 and w155 = 1 this gives 1 ^ 0
        // = 1.
        state.w65 = state.w127 & ~state.w155;
        state.w65 = state.w127 ^ state.w65;
        state.w76 = state.w65 ^ state.w76;
        state.w76 = state.w145 & ~state.w76;
        state.w76 = state.w67 ^ state.w76;
        state.w41 = state.w76 ^ state.w41;
        // w115 takes its new value only here; all earlier reads of it, in the w114 stage, used its
        // incoming value.
        state.w115 = state.w41 ^ state.w115;
        state.w41 = state.w155 | state.w110;
        state.w41 = state.w125 ^ state.w41;
        state.w61 = state.w41 ^ state.w61;
        state.w61 = state.w145 & ~state.w61;
        state.w61 = state.w89 ^ state.w61;
        state.w61 = state.w61 & state.w158;
        state.w61 = state.w78 ^ state.w61;
        // w30 is assigned only here, so every earlier read of w30 in this method saw its incoming
        // value.
        state.w30 = state.w61 ^ state.w30;
        state.w61 = state.w155 | state.w127;
        state.w20 = state.w61 ^ state.w20;
        state.w95 = state.w95 & ~state.w155;
        state.w95 = state.w145 & state.w95;
        state.w95 = state.w20 ^ state.w95;
        state.w95 = state.w158 & state.w95;
        state.w95 = state.w148 ^ state.w95;
        state.w156 = state.w95 ^ state.w156;
        state.w28 = state.w18 & state.w28;
        state.w28 = state.w44 ^ state.w28;
        state.w138 = state.w28 ^ state.w138;
        state.w138 = state.w153 | state.w138;
        state.w138 = state.w149 ^ state.w138;
        // w157 is updated last, and the closing lines derive w138, w149, w28 and w44 from it with
        // w109 and w142. (w142 | w157) ^ w157 reduces to w142 & ~w157, so w28 and w44 end up
        // holding the two AND-NOT directions of w142 and w157.
        state.w157 = state.w138 ^ state.w157;
        state.w138 = state.w157 | state.w109;
        state.w149 = state.w142 | state.w138;
        state.w149 = state.w109 ^ state.w149;
        state.w28 = state.w142 | state.w157;
        state.w28 = state.w157 ^ state.w28;
        state.w44 = state.w157 & ~state.w142;
    }
}
