/*
 * Holds a large set of package-private long words and no methods. The transforms named in the
 * group comments read and overwrite these fields directly, so values pass from one step to the
 * next through this object rather than through parameters or return values. Java sets each field
 * to 0 when an instance is built, and nothing here resets them, so a reused instance starts from
 * whatever the last run left. The fields are plain longs with no synchronization, so one instance
 * should serve one thread at a time.
 */
package unnamed;

/**
 * The shared words the bitsliced transforms read and rewrite in place; each starts at 0.
 */
final class CipherState {
    // BitsliceRound
    long t0, t1, t2, t3, t4, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t21;
    /**
     * The t-numbered names skip some numbers (t5, t20 and t28, for example), so code must use the
     * exact names declared here; a missing number is not a field.
     */
    long t22, t23, t24, t25, t26, t27, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t40;
    long t41, t42, t43, t44, t45, t46, t47, t48, t50, t51, t52, t53, t54, t55, t56, t57, t58, t59;
    long t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76, t77;
    long t78, t79, t80, t81, t82, t83, t85, t86, t87, t88, t89, t90, t91, t92, t93, t94, t95, t96;
    long t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108, t109, t110, t111;
    long t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t124, t125, t126, t127;
    long t128, t129, t130, t131, t132, t133, t134, t136, t137, t138, t139, t140, t141, t142, t143;
    long t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155, t156, t157, t158;
    long t159, t160, t161, t162, t163, t164, t165, t166, t167, t168, t169, t170, t171, t172, t173;
    long t174, t175, t176, t177, t178, t179, t180, t181, t182, t183, t184, t185, t186, t187, t188;

    // BitslicePermutation, SboxRound
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    /**
     * The w words sit under both the permutation and the S-box round, so either transform can read
     * what the other left in them.
     */
    long w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    long w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    long w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73;
    long w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91;
    long w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    long w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122;
    long w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137;
    long w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152;
    long w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
    long w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182;
    long w183, w184, w185, w186;

    // StatePermutation
    long s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19;
    /**
     * The s numbering also has gaps, for example s21 and s24 are not declared.
     */
    long s20, s22, s23, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39;
    long s40, s41, s43, s45, s46, s47, s48, s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59;
    long s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77;
    long s78, s79, s80, s81, s82, s85, s86, s87, s88, s89, s91, s92, s93, s94, s95, s96, s97, s98;
    long s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s110, s111, s112, s113, s114;
    long s115, s116, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130;
    long s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145;
    long s146, s147, s149, s150, s151, s152, s153, s154, s155, s157, s158, s159, s160, s161, s162;
    long s163, s164;

    // StateMixer
    long A, a, B, b, C, c, D, d, e, F, f, G, g, H, h, I, i, J, j, K, k, L, l, M, N, n, O, o, P, p;
    /**
     * Names in this group differ only by case, such as A and a or aA and aa, and Java treats each
     * one as its own field.
     */
    long Q, q, r, S, s, T, t, u, V, v, W, w, X, x, Y, y, z, aA, aa, aB, ab, aC, ac, aD, aE, ae, af;
    long aG, ag, aH, ah, aI, ai, aJ, aj, aK, ak, aL, al, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar;
    long aS, as, aT, at, aU, au, aV, av, aW, aw, aX, ax, aY, ay, aZ, az, bA, ba, bB, bb, bC, bc, bD;
    long bd, bE, be, bF, bG, bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP;
    long bp, bQ, bq, bR, br, bs, bT, bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, cb, cc, cd;
    long ce, cf, cg, ch, ci;
}
