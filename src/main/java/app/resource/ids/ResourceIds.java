/*
 * Declares a fixed table of public static final fields and nothing else: single int constants with
 * values from 0 to 73, followed by int arrays, mostly of much larger values. There are no methods,
 * so nothing here computes or checks anything. Callers pick values by field name through the
 * class, and the only required order is the JVM's one-time initialisation of the arrays when the
 * class is first initialised. Constants repeat values freely across names, so equal numbers never
 * imply the same field. The arrays are the only shared state: their references are fixed, but
 * their elements are not.
 */
package app.resource.ids;

/**
 * Abstract only so that it cannot be instantiated with new. It declares no constructor, so the
 * compiler supplies the default one, and every member is static and read as ResourceIds.NAME. The
 * class is not final, so a subclass could be declared and would see these same static fields.
 */
public abstract class ResourceIds {
	/**
	 * Each int field has a constant initializer, so the compiler copies its value into every class
	 * that reads it. Changing a value without recompiling those readers leaves them on the old
	 * number. Values form runs keyed by the name's trailing digit: among the digit-0 names, A0 to
	 * J0 rise one per letter from 12 to 21, then K0 jumps to 23, and 22 belongs only to c0.
	 */
	public static final int ID_A0 = 12;
	/**
	 * The digit-1 names run from a1 (8) through z1 (33) and carry on into the capitals: A1 is 34,
	 * B1 35, C1 36 and D1 37. E1 then skips to 39 and G1 ends at 41, and no digit-1 name holds 38.
	 */
	public static final int ID_A1 = 34;
	/**
	 * A3 to F3 count 1 to 6, while a second digit-3 run starting at H3 = 0 reuses the same
	 * numbers, so A3 and I3 are both 1.
	 */
	public static final int ID_A3 = 1;
	/**
	 * A4 (9) closes the lowercase run r4 = 0 through z4 = 8; the capital run starting at C4 is
	 * separate and begins again at 0.
	 */
	public static final int ID_A4 = 9;
	/**
	 * A6 to D6 (6 to 9) continue u6 = 0 through z6 = 5, giving ten consecutive values. L6 and M6,
	 * in another run, also hold 6 and 9, so these numbers appear twice among the digit-6 names.
	 */
	public static final int ID_A6 = 6;
	/**
	 * A7 is 10 because its run starts at q7 = 0 and climbs through z7 = 9. The run continues to Q7
	 * = 26, so it covers 27 consecutive values without a gap.
	 */
	public static final int ID_A7 = 10;
	/**
	 * A8 = 18 sits in the longest unbroken run: i8 = 0 through z8 = 17, then on through A8 to Z8 =
	 * 43, which makes 44 consecutive values. The separate a8 to e8 group (8, 9, 10, 12, 14) skips
	 * 11 and 13 and overlaps numbers used in that run.
	 */
	public static final int ID_A8 = 18;
	/**
	 * A9 = 72 and B9 = 73 are the largest int constants here. They end the run that starts at a9 =
	 * 44, in which r9 is 61 and s9 jumps to 64, so no digit-9 name uses 62 or 63.
	 */
	public static final int ID_A9 = 72;
	public static final int ID_B0 = 13;
	public static final int ID_B1 = 35;
	public static final int ID_B3 = 2;
	public static final int ID_B6 = 7;
	public static final int ID_B7 = 11;
	public static final int ID_B8 = 19;
	public static final int ID_B9 = 73;
	public static final int ID_C0 = 14;
	public static final int ID_C1 = 36;
	public static final int ID_C3 = 3;
	/**
	 * C4 restarts the capital digit-4 names at 0 and counts to J4 = 7. K4 and L4 then jump to 11
	 * and 12, and 8 to 10 are held by z4, A4 and W4.
	 */
	public static final int ID_C4 = 0;
	public static final int ID_C6 = 8;
	/**
	 * C7 holds 12, the same value as A0. Names in different digit groups share numbers, so code
	 * must choose a constant by name and cannot recover a name from its value.
	 */
	public static final int ID_C7 = 12;
	public static final int ID_C8 = 20;
	public static final int ID_D0 = 15;
	public static final int ID_D1 = 37;
	public static final int ID_D3 = 4;
	public static final int ID_D4 = 1;
	public static final int ID_D6 = 9;
	public static final int ID_D7 = 13;
	public static final int ID_D8 = 21;
	/**
	 * D9, E9 and F9 form a short run of 0, 1 and 2 that is independent of the a9 to B9 run.
	 */
	public static final int ID_D9 = 0;
	public static final int ID_E0 = 16;
	public static final int ID_E1 = 39;
	public static final int ID_E3 = 5;
	public static final int ID_E4 = 2;
	public static final int ID_E7 = 14;
	public static final int ID_E8 = 22;
	public static final int ID_E9 = 1;
	public static final int ID_F0 = 17;
	public static final int ID_F1 = 40;
	/**
	 * F2, F5 and F6 each start a new run at 0: F2 and G2 give 0 and 1, F5 to J5 give 0 to 4, and
	 * F6 to L6 give 0 to 6.
	 */
	public static final int ID_F2 = 0;
	public static final int ID_F3 = 6;
	public static final int ID_F4 = 3;
	public static final int ID_F5 = 0;
	public static final int ID_F6 = 0;
	public static final int ID_F7 = 15;
	public static final int ID_F8 = 23;
	public static final int ID_F9 = 2;
	public static final int ID_G = 0;
	public static final int ID_G0 = 18;
	public static final int ID_G1 = 41;
	public static final int ID_G2 = 1;
	public static final int ID_G4 = 4;
	public static final int ID_G5 = 1;
	public static final int ID_G6 = 1;
	public static final int ID_G7 = 16;
	public static final int ID_G8 = 24;
	public static final int ID_H = 1;
	public static final int ID_H0 = 19;
	/**
	 * H3 = 0 starts the main digit-3 run, which rises one per letter to X3 = 16 and then jumps to
	 * Y3 = 19 and Z3 = 20. No digit-3 name holds 17 or 18.
	 */
	public static final int ID_H3 = 0;
	public static final int ID_H4 = 5;
	public static final int ID_H5 = 2;
	public static final int ID_H6 = 2;
	public static final int ID_H7 = 17;
	public static final int ID_H8 = 25;
	public static final int ID_I = 2;
	public static final int ID_I0 = 20;
	/**
	 * I2 to U2 count 0 to 12, then V2 jumps to 15 and W2 follows with 16. Among the digit-2 names,
	 * the missing 13 and 14 are held only by e2 and f2, which sit in the separate a2 to o2 run.
	 */
	public static final int ID_I2 = 0;
	public static final int ID_I3 = 1;
	public static final int ID_I4 = 6;
	public static final int ID_I5 = 3;
	public static final int ID_I6 = 3;
	public static final int ID_I7 = 18;
	public static final int ID_I8 = 26;
	public static final int ID_J = 3;
	public static final int ID_J0 = 21;
	public static final int ID_J2 = 1;
	public static final int ID_J3 = 2;
	public static final int ID_J4 = 7;
	public static final int ID_J5 = 4;
	public static final int ID_J6 = 4;
	public static final int ID_J7 = 19;
	public static final int ID_J8 = 27;
	public static final int ID_K = 4;
	public static final int ID_K0 = 23;
	public static final int ID_K1 = 0;
	public static final int ID_K2 = 2;
	public static final int ID_K3 = 3;
	public static final int ID_K4 = 11;
	public static final int ID_K6 = 5;
	public static final int ID_K7 = 20;
	public static final int ID_K8 = 28;
	public static final int ID_L = 5;
	public static final int ID_L1 = 1;
	public static final int ID_L2 = 3;
	public static final int ID_L3 = 4;
	public static final int ID_L4 = 12;
	/**
	 * L5 = 0 starts a fifteen-value run that ends at Z5 = 14 with no gap between letters.
	 */
	public static final int ID_L5 = 0;
	public static final int ID_L6 = 6;
	public static final int ID_L7 = 21;
	public static final int ID_L8 = 29;
	public static final int ID_M = 6;
	public static final int ID_M2 = 4;
	public static final int ID_M3 = 5;
	public static final int ID_M5 = 1;
	/**
	 * M6 and N6 continue the F6 to L6 run at 9 and 10, skipping 7 and 8, which among the digit-6
	 * names belong to B6 and C6.
	 */
	public static final int ID_M6 = 9;
	public static final int ID_M7 = 22;
	public static final int ID_M8 = 30;
	public static final int ID_N = 7;
	public static final int ID_N1 = 0;
	public static final int ID_N2 = 5;
	public static final int ID_N3 = 6;
	public static final int ID_N4 = 0;
	public static final int ID_N5 = 2;
	public static final int ID_N6 = 10;
	public static final int ID_N7 = 23;
	public static final int ID_N8 = 31;
	public static final int ID_O = 8;
	public static final int ID_O0 = 3;
	public static final int ID_O1 = 1;
	public static final int ID_O2 = 6;
	public static final int ID_O3 = 7;
	public static final int ID_O4 = 1;
	public static final int ID_O5 = 3;
	public static final int ID_O7 = 24;
	public static final int ID_O8 = 32;
	public static final int ID_P = 9;
	public static final int ID_P1 = 2;
	public static final int ID_P2 = 7;
	public static final int ID_P3 = 8;
	public static final int ID_P4 = 2;
	public static final int ID_P5 = 4;
	public static final int ID_P6 = 2;
	public static final int ID_P7 = 25;
	public static final int ID_P8 = 33;
	public static final int ID_Q = 10;
	/**
	 * Q0 and T0 both hold 0, while O0 and V0 both hold 3, so duplicates occur even within one
	 * digit group.
	 */
	public static final int ID_Q0 = 0;
	public static final int ID_Q2 = 8;
	public static final int ID_Q3 = 9;
	public static final int ID_Q4 = 3;
	public static final int ID_Q5 = 5;
	public static final int ID_Q6 = 3;
	public static final int ID_Q7 = 26;
	public static final int ID_Q8 = 34;
	public static final int ID_R = 11;
	public static final int ID_R1 = 0;
	public static final int ID_R2 = 9;
	public static final int ID_R3 = 10;
	public static final int ID_R4 = 4;
	public static final int ID_R5 = 6;
	public static final int ID_R6 = 4;
	public static final int ID_R8 = 35;
	public static final int ID_S = 12;
	public static final int ID_S1 = 1;
	public static final int ID_S2 = 10;
	public static final int ID_S3 = 11;
	public static final int ID_S4 = 6;
	public static final int ID_S5 = 7;
	public static final int ID_S6 = 5;
	/**
	 * S7 = 0 through Z7 = 7 is a separate run. The values 0 to 7 recur in q7 to x7, and partly in
	 * a7 to g7, which counts 3 to 9.
	 */
	public static final int ID_S7 = 0;
	public static final int ID_S8 = 36;
	public static final int ID_T = 13;
	public static final int ID_T0 = 0;
	public static final int ID_T1 = 2;
	public static final int ID_T2 = 11;
	public static final int ID_T3 = 12;
	public static final int ID_T4 = 7;
	public static final int ID_T5 = 8;
	public static final int ID_T6 = 6;
	public static final int ID_T7 = 1;
	public static final int ID_T8 = 37;
	public static final int ID_U = 14;
	public static final int ID_U0 = 1;
	public static final int ID_U1 = 3;
	public static final int ID_U2 = 12;
	public static final int ID_U3 = 13;
	public static final int ID_U4 = 8;
	public static final int ID_U5 = 9;
	public static final int ID_U7 = 2;
	public static final int ID_U8 = 38;
	public static final int ID_V = 15;
	public static final int ID_V0 = 3;
	public static final int ID_V1 = 4;
	public static final int ID_V2 = 15;
	public static final int ID_V3 = 14;
	public static final int ID_V4 = 9;
	public static final int ID_V5 = 10;
	public static final int ID_V7 = 3;
	public static final int ID_V8 = 39;
	public static final int ID_W = 16;
	public static final int ID_W0 = 4;
	public static final int ID_W1 = 5;
	public static final int ID_W2 = 16;
	public static final int ID_W3 = 15;
	public static final int ID_W4 = 10;
	public static final int ID_W5 = 11;
	public static final int ID_W7 = 4;
	public static final int ID_W8 = 40;
	public static final int ID_X = 17;
	public static final int ID_X0 = 5;
	public static final int ID_X1 = 6;
	public static final int ID_X3 = 16;
	public static final int ID_X5 = 12;
	public static final int ID_X6 = 0;
	public static final int ID_X7 = 5;
	public static final int ID_X8 = 41;
	public static final int ID_Y = 18;
	public static final int ID_Y0 = 6;
	public static final int ID_Y1 = 7;
	public static final int ID_Y2 = 0;
	public static final int ID_Y3 = 19;
	public static final int ID_Y5 = 13;
	public static final int ID_Y6 = 1;
	public static final int ID_Y7 = 6;
	public static final int ID_Y8 = 42;
	public static final int ID_Z = 19;
	public static final int ID_Z0 = 7;
	public static final int ID_Z1 = 8;
	public static final int ID_Z3 = 20;
	public static final int ID_Z5 = 14;
	public static final int ID_Z6 = 2;
	public static final int ID_Z7 = 7;
	public static final int ID_Z8 = 43;
	/**
	 * a0 to g0 count 20 to 26, so a0 and b0 repeat the values of I0 and J0 (20 and 21), and d0
	 * repeats K0's 23.
	 */
	public static final int ID_a0 = 20;
	/**
	 * a1 is 8, equal to Z1. The run from R1 = 0 to Z1 = 8 and the run from a1 = 8 to G1 = 41
	 * therefore meet on the same number instead of continuing one into the other.
	 */
	public static final int ID_a1 = 8;
	/**
	 * a2 = 9 through o2 = 23 form a fifteen-value run that overlaps the I2 to W2 run on 9 to 12,
	 * 15 and 16.
	 */
	public static final int ID_a2 = 9;
	public static final int ID_a4 = 21;
	public static final int ID_a5 = 0;
	public static final int ID_a6 = 15;
	public static final int ID_a7 = 3;
	public static final int ID_a8 = 8;
	public static final int ID_a9 = 44;
	public static final int ID_b0 = 21;
	public static final int ID_b1 = 9;
	public static final int ID_b2 = 10;
	public static final int ID_b5 = 1;
	public static final int ID_b7 = 4;
	public static final int ID_b8 = 9;
	public static final int ID_b9 = 45;
	public static final int ID_c0 = 22;
	public static final int ID_c1 = 10;
	public static final int ID_c2 = 11;
	public static final int ID_c4 = 0;
	public static final int ID_c7 = 5;
	public static final int ID_c8 = 10;
	public static final int ID_c9 = 46;
	public static final int ID_d0 = 23;
	public static final int ID_d1 = 11;
	public static final int ID_d2 = 12;
	/**
	 * d3, e3 and f3 restart the digit-3 names at 0 to 2, so H3, d3 and z3 all hold 0, and A3, I3
	 * and e3 all hold 1.
	 */
	public static final int ID_d3 = 0;
	public static final int ID_d4 = 1;
	public static final int ID_d5 = 0;
	public static final int ID_d7 = 6;
	public static final int ID_d8 = 12;
	public static final int ID_d9 = 47;
	public static final int ID_e0 = 24;
	public static final int ID_e1 = 12;
	public static final int ID_e2 = 13;
	public static final int ID_e3 = 1;
	public static final int ID_e4 = 2;
	public static final int ID_e5 = 1;
	public static final int ID_e7 = 7;
	public static final int ID_e8 = 14;
	public static final int ID_e9 = 48;
	public static final int ID_f0 = 25;
	public static final int ID_f1 = 13;
	public static final int ID_f2 = 14;
	public static final int ID_f3 = 2;
	public static final int ID_f4 = 3;
	public static final int ID_f7 = 8;
	public static final int ID_f9 = 49;
	public static final int ID_g0 = 26;
	public static final int ID_g1 = 14;
	public static final int ID_g2 = 15;
	public static final int ID_g7 = 9;
	/**
	 * g8 = 0 stands alone; the digit-8 run that climbs to Z8 starts again at i8 = 0.
	 */
	public static final int ID_g8 = 0;
	public static final int ID_g9 = 50;
	public static final int ID_h1 = 15;
	public static final int ID_h2 = 16;
	/**
	 * h4 to l4 count 1 to 5, then m4 skips to 7, and the run carries on to p4 = 10.
	 */
	public static final int ID_h4 = 1;
	public static final int ID_h5 = 0;
	public static final int ID_h9 = 51;
	public static final int ID_i1 = 16;
	public static final int ID_i2 = 17;
	public static final int ID_i4 = 2;
	public static final int ID_i5 = 1;
	public static final int ID_i8 = 0;
	public static final int ID_i9 = 52;
	public static final int ID_j1 = 17;
	public static final int ID_j2 = 18;
	public static final int ID_j4 = 3;
	public static final int ID_j5 = 2;
	public static final int ID_j6 = 0;
	public static final int ID_j8 = 1;
	public static final int ID_j9 = 53;
	/**
	 * k0 to m0 (0 to 2) and o0 to z0 (0 to 11) are two more digit-0 runs that start at 0, so a
	 * value such as 3 is shared by O0, V0 and r0.
	 */
	public static final int ID_k0 = 0;
	public static final int ID_k1 = 18;
	public static final int ID_k2 = 19;
	public static final int ID_k4 = 4;
	public static final int ID_k8 = 2;
	public static final int ID_k9 = 54;
	public static final int ID_l = 0;
	public static final int ID_l0 = 1;
	public static final int ID_l1 = 19;
	public static final int ID_l2 = 20;
	public static final int ID_l4 = 5;
	public static final int ID_l5 = 0;
	public static final int ID_l8 = 3;
	public static final int ID_l9 = 55;
	public static final int ID_m = 1;
	public static final int ID_m0 = 2;
	public static final int ID_m1 = 20;
	public static final int ID_m2 = 21;
	public static final int ID_m4 = 7;
	public static final int ID_m5 = 1;
	public static final int ID_m8 = 4;
	public static final int ID_m9 = 56;
	public static final int ID_n = 2;
	public static final int ID_n1 = 21;
	public static final int ID_n2 = 22;
	public static final int ID_n4 = 8;
	public static final int ID_n5 = 2;
	public static final int ID_n6 = 0;
	public static final int ID_n8 = 5;
	public static final int ID_n9 = 57;
	public static final int ID_o = 3;
	public static final int ID_o0 = 0;
	public static final int ID_o1 = 22;
	public static final int ID_o2 = 23;
	public static final int ID_o4 = 9;
	public static final int ID_o8 = 6;
	public static final int ID_o9 = 58;
	public static final int ID_p = 4;
	public static final int ID_p0 = 1;
	public static final int ID_p1 = 23;
	public static final int ID_p4 = 10;
	public static final int ID_p8 = 7;
	public static final int ID_p9 = 59;
	public static final int ID_q = 5;
	public static final int ID_q0 = 2;
	public static final int ID_q1 = 24;
	public static final int ID_q2 = 0;
	public static final int ID_q5 = 0;
	public static final int ID_q6 = 0;
	/**
	 * q7 = 0 opens the 27-value run that continues through z7 and A7 to Q7. q5 and q6, just above,
	 * also hold 0.
	 */
	public static final int ID_q7 = 0;
	public static final int ID_q8 = 8;
	public static final int ID_q9 = 60;
	public static final int ID_r = 6;
	public static final int ID_r0 = 3;
	public static final int ID_r1 = 25;
	public static final int ID_r2 = 1;
	public static final int ID_r4 = 0;
	public static final int ID_r5 = 1;
	public static final int ID_r7 = 1;
	public static final int ID_r8 = 9;
	public static final int ID_r9 = 61;
	public static final int ID_s = 7;
	public static final int ID_s0 = 4;
	public static final int ID_s1 = 26;
	public static final int ID_s4 = 1;
	public static final int ID_s5 = 2;
	public static final int ID_s7 = 2;
	public static final int ID_s8 = 10;
	/**
	 * s9 is 64, not 62: the a9 run steps from r9 = 61 straight to 64, and t9 to z9 then carry on
	 * one per letter to 71.
	 */
	public static final int ID_s9 = 64;
	public static final int ID_t = 8;
	public static final int ID_t0 = 5;
	public static final int ID_t1 = 27;
	public static final int ID_t4 = 2;
	public static final int ID_t5 = 3;
	public static final int ID_t7 = 3;
	public static final int ID_t8 = 11;
	public static final int ID_t9 = 65;
	public static final int ID_u0 = 6;
	public static final int ID_u1 = 28;
	public static final int ID_u4 = 3;
	public static final int ID_u5 = 4;
	/**
	 * u6 = 0 begins the ten-value digit-6 run that carries on past z6 = 5 into A6 to D6.
	 */
	public static final int ID_u6 = 0;
	public static final int ID_u7 = 4;
	public static final int ID_u8 = 12;
	public static final int ID_u9 = 66;
	public static final int ID_v0 = 7;
	public static final int ID_v1 = 29;
	public static final int ID_v4 = 4;
	public static final int ID_v6 = 1;
	public static final int ID_v7 = 5;
	public static final int ID_v8 = 13;
	public static final int ID_v9 = 67;
	public static final int ID_w = 0;
	public static final int ID_w0 = 8;
	public static final int ID_w1 = 30;
	public static final int ID_w4 = 5;
	public static final int ID_w6 = 2;
	public static final int ID_w7 = 6;
	public static final int ID_w8 = 14;
	public static final int ID_w9 = 68;
	public static final int ID_x = 1;
	public static final int ID_x0 = 9;
	public static final int ID_x1 = 31;
	public static final int ID_x4 = 6;
	public static final int ID_x6 = 3;
	public static final int ID_x7 = 7;
	public static final int ID_x8 = 15;
	public static final int ID_x9 = 69;
	public static final int ID_y = 2;
	public static final int ID_y0 = 10;
	public static final int ID_y1 = 32;
	public static final int ID_y4 = 7;
	public static final int ID_y6 = 4;
	public static final int ID_y7 = 8;
	public static final int ID_y8 = 16;
	public static final int ID_y9 = 70;
	public static final int ID_z0 = 11;
	public static final int ID_z1 = 33;
	public static final int ID_z3 = 0;
	public static final int ID_z4 = 8;
	public static final int ID_z6 = 5;
	public static final int ID_z7 = 9;
	public static final int ID_z8 = 17;
	public static final int ID_z9 = 71;
	/**
	 * The array fields are built by the class's static initializer in textual order. Unlike the
	 * int fields above, they are not compile-time constants, so reading one triggers class
	 * initialisation and is not copied into the caller. ARRAY_a holds 29 values in ascending
	 * order, with valid indices 0 to 28.
	 */
	public static final int[] ARRAY_a = new int[] { 2130968663, 2130968670, 2130968671, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969020, 2130969044, 2130969045, 2130969084, 2130969246, 2130969254, 2130969260, 2130969261, 2130969283, 2130969302, 2130969330, 2130969475, 2130969682, 2130969783, 2130969791, 2130969792, 2130969951, 2130969955, 2130970101, 2130970116 };
	/**
	 * final fixes only which array each field refers to. An element write such as ARRAY_b[0] = x
	 * succeeds and changes the value every other reader sees, since all of them share one array
	 * object. ARRAY_b's single value also opens ARRAY_z2, ARRAY_t3 and ARRAY_c6.
	 */
	public static final int[] ARRAY_b = new int[] { 16842931 };
	/**
	 * ARRAY_c's only value, 16843071, also appears in ARRAY_N0 (as its first element), ARRAY_u2,
	 * ARRAY_v2, ARRAY_x2, ARRAY_h8 and ARRAY_H9. Each array literal holds its own copy, so
	 * changing the value in one leaves the others unchanged.
	 */
	public static final int[] ARRAY_c = new int[] { 16843071 };
	/**
	 * ARRAY_d is empty: its length is 0, a loop over it runs no iterations, and reading ARRAY_d[0]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ARRAY_d = new int[] {};
	public static final int[] ARRAY_e = new int[] { 2130968663, 2130968670, 2130968888, 2130969246, 2130969955, 2130970116 };
	public static final int[] ARRAY_f = new int[] { 2130969122, 2130969309 };
	public static final int[] ARRAY_g = new int[] { 16842994, 2130968784, 2130968787, 2130969462, 2130969463, 2130969677, 2130969880, 2130969888 };
	/**
	 * ARRAY_h and ARRAY_j7 hold the same six values in the same order but are two separate
	 * objects. ARRAY_h == ARRAY_j7 is false, while java.util.Arrays.equals(ARRAY_h, ARRAY_j7) is
	 * true.
	 */
	public static final int[] ARRAY_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] ARRAY_i = new int[] { 16842960, 16843161 };
	public static final int[] ARRAY_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
	public static final int[] ARRAY_k = new int[] { 16842964, 16843919, 16844096, 2130969084, 2130969123, 2130969449, 2130969450, 2130969451, 2130969938 };
	public static final int[] ARRAY_u = new int[] { 2130969929, 2130969930, 2130969934, 2130969935 };
	public static final int[] ARRAY_v = new int[] { 2130969444, 2130969445, 2130969446 };
	/**
	 * ARRAY_z is empty like ARRAY_d, but each new int[] {} creates its own object, so the two are
	 * unequal under == even though both have length 0.
	 */
	public static final int[] ARRAY_z = new int[] {};
	public static final int[] ARRAY_A = new int[] { 16843033, 2130969916, 2130970097, 2130970098 };
	public static final int[] ARRAY_B = new int[] { 16843074, 2130970091, 2130970092, 2130970093 };
	public static final int[] ARRAY_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * ARRAY_D starts with one value below 17 million and then rises through values above 2.13
	 * billion. Its last two values, 2130970003 and 2130970061, are also the last two of ARRAY_R7.
	 */
	public static final int[] ARRAY_D = new int[] { 16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969091, 2130969162, 2130969201, 2130969212, 2130969359, 2130969453, 2130970003, 2130970061 };
	/**
	 * ARRAY_E is ascending: 16842839 and 16842926 come first, then the larger values from
	 * 2130968582. Its run from 2130968582 to 2130968614 skips 2130968595, a value that appears in
	 * ARRAY_w5.
	 */
	public static final int[] ARRAY_E = new int[] { 16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968620, 2130968625, 2130968626, 2130968627, 2130968628, 2130968654, 2130968714, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968789, 2130968790, 2130968833, 2130968844, 2130968901, 2130968902, 2130968903, 2130968905, 2130968906, 2130968907, 2130968908, 2130968933, 2130968935, 2130968957, 2130968988, 2130969041, 2130969042, 2130969043, 2130969050, 2130969055, 2130969077, 2130969078, 2130969081, 2130969082, 2130969083, 2130969260, 2130969296, 2130969458, 2130969459, 2130969460, 2130969461, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969711, 2130969712, 2130969713, 2130969782, 2130969784, 2130969799, 2130969802, 2130969803, 2130969804, 2130969843, 2130969847, 2130969848, 2130969849, 2130969901, 2130969902, 2130969964, 2130970026, 2130970028, 2130970029, 2130970030, 2130970032, 2130970033, 2130970034, 2130970035, 2130970046, 2130970047, 2130970120, 2130970121, 2130970124, 2130970125, 2130970176, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205 };
	public static final int[] ARRAY_F = new int[] { 2130968652, 2130968664, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130969262, 2130969263, 2130969358, 2130969574, 2130969579, 2130969689, 2130969691, 2130970174, 2130970175 };
	public static final int[] ARRAY_h0 = new int[] { 16843065, 2130969251, 2130969303, 2130969308, 2130969620, 2130969869, 2130969871, 2130970135, 2130970138, 2130970145 };
	public static final int[] ARRAY_i0 = new int[] { 2130968622, 2130968672, 2130969084, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969255, 2130969584, 2130969681, 2130969702, 2130969704, 2130969705, 2130969814 };
	public static final int[] ARRAY_j0 = new int[] { 16843072, 2130968963, 2130969324, 2130969855, 2130969863 };
	public static final int[] ARRAY_n0 = new int[] { 16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969228, 2130969500, 2130969501, 2130969502, 2130969702, 2130969704, 2130969705, 2130969709, 2130969855, 2130969863, 2130969867 };
	public static final int[] ARRAY_L0 = new int[] { 2130968631 };
	public static final int[] ARRAY_M0 = new int[] { 2130969798, 2130969866 };
	public static final int[] ARRAY_N0 = new int[] { 16843071, 16843072, 2130968805, 2130968806, 2130968807, 2130968810, 2130968811, 2130968814, 2130968979, 2130968980, 2130968982, 2130968983, 2130968985 };
	public static final int[] ARRAY_P0 = new int[] { 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826 };
	public static final int[] ARRAY_R0 = new int[] { 16843016, 2130968830, 2130968831, 2130968832 };
	public static final int[] ARRAY_S0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968836, 2130968837, 2130968841, 2130968842, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968860, 2130968861, 2130968862, 2130968864, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130969103, 2130969252, 2130969284, 2130969288, 2130969817, 2130969855, 2130969863, 2130969877, 2130970048, 2130970066 };
	public static final int[] ARRAY_H1 = new int[] { 2130968835, 2130968856, 2130968857, 2130968858, 2130969852, 2130969889, 2130969890 };
	public static final int[] ARRAY_I1 = new int[] { 2130969304, 2130969306, 2130969307 };
	public static final int[] ARRAY_J1 = new int[] { 2130968877, 2130968880 };
	public static final int[] ARRAY_M1 = new int[] { 2130968878, 2130969538, 2130969853 };
	public static final int[] ARRAY_Q1 = new int[] { 2130968892, 2130968893, 2130968894, 2130968986, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969140, 2130969220, 2130969578, 2130969837, 2130969839, 2130969939, 2130970101, 2130970103, 2130970104, 2130970112, 2130970115, 2130970119 };
	public static final int[] ARRAY_p2 = new int[] { 2130969374, 2130969375 };
	public static final int[] ARRAY_s2 = new int[] { 16843173, 16843551, 16844359, 2130968632, 2130969354 };
	public static final int[] ARRAY_t2 = new int[] { 16843015, 2130968781, 2130968791, 2130968792 };
	/**
	 * ARRAY_u2, ARRAY_v2, ARRAY_x2 and ARRAY_r3 share a long block rising from 2130969376, but
	 * they differ inside it. ARRAY_u2 has 2130969394 and 2130969417, which ARRAY_x2 lacks, and
	 * ARRAY_r3 lacks 2130969410. An edit to one of these arrays is not mirrored in the others.
	 */
	public static final int[] ARRAY_u2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968692, 2130968693, 2130968694, 2130968829, 2130968968, 2130968969, 2130969061, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969242, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969448, 2130969671, 2130969672, 2130969719, 2130969726, 2130969775, 2130969793, 2130969794, 2130969795, 2130970148, 2130970150, 2130970152, 2130970181 };
	/**
	 * ARRAY_v2 ends at 2130969448, with 2130969442 just before it; u2, x2 and r3 do not hold that
	 * value.
	 */
	public static final int[] ARRAY_v2 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694, 2130968829, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968965, 2130968968, 2130968969, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969242, 2130969367, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969442, 2130969448 };
	public static final int[] ARRAY_w2 = new int[] { 2130968971, 2130969731 };
	/**
	 * ARRAY_x2 has the 27 small values of ARRAY_u2, plus 16843189 and 16843190, giving 29 small
	 * values before its first value above 2.13 billion.
	 */
	public static final int[] ARRAY_x2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968692, 2130968693, 2130968694, 2130968829, 2130968964, 2130968968, 2130968969, 2130969039, 2130969061, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969242, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969448, 2130969671, 2130969672, 2130969719, 2130969726, 2130969775, 2130969795, 2130969927, 2130970150, 2130970152 };
	public static final int[] ARRAY_y2 = new int[] { 2130969353, 2130969937 };
	public static final int[] ARRAY_z2 = new int[] { 16842931, 2130969371, 2130969372, 2130969373, 2130969422, 2130969435, 2130969436 };
	public static final int[] ARRAY_A2 = new int[] { 2130968651, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969021, 2130969022, 2130969023, 2130969617 };
	public static final int[] ARRAY_B2 = new int[] { 2130968648, 2130968649, 2130968691, 2130968900, 2130969066, 2130969226, 2130969900, 2130970072 };
	/**
	 * ARRAY_C2 holds only 2130969084, a value that also sits inside several larger arrays, such as
	 * ARRAY_a, ARRAY_k, ARRAY_i0, ARRAY_D2 and ARRAY_H2.
	 */
	public static final int[] ARRAY_C2 = new int[] { 2130969084 };
	public static final int[] ARRAY_D2 = new int[] { 2130968891, 2130969084, 2130969133, 2130969134, 2130969252, 2130969877, 2130969881 };
	public static final int[] ARRAY_E2 = new int[] { 2130968695, 2130968696 };
	public static final int[] ARRAY_H2 = new int[] { 16842766, 2130968672, 2130968673, 2130968713, 2130969084, 2130969103, 2130969148, 2130969149, 2130969252, 2130969264, 2130969576, 2130969789, 2130969817, 2130969855, 2130969863, 2130969877, 2130970169 };
	/**
	 * ARRAY_X2 is ARRAY_E2's first element on its own: index 0 reads 2130968695 in both, but only
	 * ARRAY_E2 has an index 1.
	 */
	public static final int[] ARRAY_X2 = new int[] { 2130968695 };
	public static final int[] ARRAY_Z2 = new int[] { 2130969341, 2130969455 };
	public static final int[] ARRAY_a3 = new int[] { 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210 };
	public static final int[] ARRAY_b3 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969200, 2130969211, 2130969212, 2130969213, 2130970157 };
	public static final int[] ARRAY_c3 = new int[] { 16843017, 16843264, 2130969222 };
	public static final int[] ARRAY_g3 = new int[] { 16842755, 16842960, 16842961 };
	/**
	 * ARRAY_h3 is ARRAY_g3 with the middle value 16842960 removed. As a result, 16842961 sits at
	 * index 2 in ARRAY_g3 but at index 1 here, so positions do not carry over between the two.
	 */
	public static final int[] ARRAY_h3 = new int[] { 16842755, 16842961 };
	public static final int[] ARRAY_i3 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] ARRAY_j3 = new int[] { 16843173, 16844052 };
	public static final int[] ARRAY_k3 = new int[] { 2130968634, 2130968710, 2130968769, 2130968987, 2130969008, 2130969297, 2130969298, 2130969299, 2130969300, 2130969700, 2130969831, 2130969832, 2130969834, 2130970189 };
	public static final int[] ARRAY_l3 = new int[] { 2130969500, 2130969501, 2130969502, 2130969702, 2130969704, 2130969705, 2130969707, 2130969709 };
	/**
	 * ARRAY_m3 contains the full block from 16843551 to 16843560, while ARRAY_n3 and ARRAY_p3 drop
	 * 16843552 and 16843553 from it. ARRAY_m3 also keeps 2130970148, which those two lack.
	 */
	public static final int[] ARRAY_m3 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969013, 2130969225, 2130969671, 2130969673, 2130970148, 2130970150, 2130970152 };
	/**
	 * ARRAY_n3 and ARRAY_p3 both hold 21 values and agree on their first 16. They differ only in
	 * the tail, where ARRAY_n3 runs from 2130970191 to 2130970195 and ARRAY_p3 from 2130970190 to
	 * 2130970194, so each tail position is off by one between them.
	 */
	public static final int[] ARRAY_n3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969013, 2130969225, 2130969671, 2130969673, 2130970150, 2130970152, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195 };
	public static final int[] ARRAY_o3 = new int[] { 2130969013, 2130969061, 2130969225, 2130969351, 2130969673, 2130969719, 2130969721, 2130969722, 2130969723, 2130969724, 2130969893, 2130970150 };
	public static final int[] ARRAY_p3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969013, 2130969225, 2130969671, 2130969673, 2130970150, 2130970152, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194 };
	public static final int[] ARRAY_q3 = new int[] { 2130969225, 2130969673, 2130969674, 2130969675, 2130969692, 2130969694, 2130969695, 2130970154, 2130970155, 2130970156, 2130970178, 2130970179, 2130970180 };
	/**
	 * ARRAY_r3 ends with 2130969575, 2130969581, 2130969619 and 2130969623, values that u2, v2 and
	 * x2 do not contain.
	 */
	public static final int[] ARRAY_r3 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 2130968693, 2130968694, 2130968829, 2130968968, 2130968969, 2130969242, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969437, 2130969448, 2130969575, 2130969581, 2130969619, 2130969623 };
	public static final int[] ARRAY_s3 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969045, 2130969053, 2130969582, 2130969875 };
	public static final int[] ARRAY_t3 = new int[] { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] ARRAY_u3 = new int[] { 2130969301, 2130969305, 2130970144 };
	public static final int[] ARRAY_v3 = new int[] { 16843436, 16843437 };
	public static final int[] ARRAY_w3 = new int[] { 2130968665, 2130968666, 2130968667, 2130968668, 2130968672 };
	public static final int[] ARRAY_x3 = new int[] { 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515 };
	public static final int[] ARRAY_y3 = new int[] { 16843296, 16843916, 2130969076, 2130969884, 2130969885, 2130969886, 2130969887 };
	public static final int[] ARRAY_G3 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968996, 2130969084, 2130969283, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969817, 2130969855, 2130969863, 2130969941, 2130969942, 2130970117 };
	public static final int[] ARRAY_b4 = new int[] { 16842766, 2130968834, 2130969852, 2130969890 };
	/**
	 * Values such as 2130970209 are still below Integer.MAX_VALUE (2147483647), so they compile as
	 * plain int literals without overflowing.
	 */
	public static final int[] ARRAY_g4 = new int[] { 16843277, 2130968672, 2130969027, 2130969028, 2130969029, 2130969030, 2130969687, 2130969801, 2130970207, 2130970208, 2130970209 };
	public static final int[] ARRAY_q4 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969322, 2130969334, 2130969335, 2130969342, 2130969343, 2130969348 };
	public static final int[] ARRAY_B4 = new int[] { 16843237, 2130968808, 2130968836, 2130968838, 2130968839, 2130968840, 2130968841, 2130969817, 2130969855, 2130969863, 2130969931, 2130969941, 2130969942 };
	public static final int[] ARRAY_M4 = new int[] { 16843015, 2130968781, 2130968783, 2130968785, 2130968786, 2130968791, 2130968827, 2130968843, 2130969110, 2130969117, 2130970171 };
	public static final int[] ARRAY_X4 = new int[] { 2130969932, 2130969933 };
	public static final int[] ARRAY_Y4 = new int[] { 2130969046, 2130969051, 2130969052, 2130969054, 2130969360 };
	/**
	 * Both of ARRAY_Z4's values, 2130968791 and 2130970171, also occur in ARRAY_M4, and the second
	 * is ARRAY_n7's only element.
	 */
	public static final int[] ARRAY_Z4 = new int[] { 2130968791, 2130970171 };
	/**
	 * The pair 2130969855, 2130969863 also appears adjacent and in this order in ARRAY_j0,
	 * ARRAY_n0, ARRAY_S0, ARRAY_b6, ARRAY_E6 and ARRAY_W6.
	 */
	public static final int[] ARRAY_c5 = new int[] { 2130969855, 2130969863 };
	public static final int[] ARRAY_f5 = new int[] { 2130970076, 2130970077, 2130970078, 2130970079, 2130970139, 2130970140, 2130970141 };
	public static final int[] ARRAY_g5 = new int[] { 16843958, 16844159, 2130969453 };
	/**
	 * ARRAY_k5 matches ARRAY_g5 except at index 0, where it holds 16842804 instead of 16843958;
	 * indices 1 and 2 read the same in both.
	 */
	public static final int[] ARRAY_k5 = new int[] { 16842804, 16844159, 2130969453 };
	public static final int[] ARRAY_o5 = new int[] { 2130968672, 2130968879, 2130969352 };
	public static final int[] ARRAY_p5 = new int[] { 2130969476, 2130969478, 2130969681, 2130969952, 2130970102 };
	public static final int[] ARRAY_v5 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	/**
	 * ARRAY_w5 shares 16842766, 16842960, 16843156, 16843230 and 16843231 with ARRAY_v5 but lacks
	 * v5's last value, 16843232, so ARRAY_v5 is not a subset of it.
	 */
	public static final int[] ARRAY_w5 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968633, 2130968972, 2130969289, 2130969290, 2130969690, 2130969870, 2130970127 };
	public static final int[] ARRAY_x5 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969788, 2130969945 };
	public static final int[] ARRAY_y5 = new int[] { 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629 };
	public static final int[] ARRAY_z5 = new int[] { 2130968637, 2130968640, 2130969061, 2130969670, 2130969672, 2130969719, 2130969793, 2130969794, 2130969795, 2130970150 };
	public static final int[] ARRAY_A5 = new int[] { 2130969693, 2130969696 };
	public static final int[] ARRAY_B5 = new int[] { 2130968645, 2130969010, 2130969367, 2130969631, 2130969671, 2130969878 };
	public static final int[] ARRAY_C5 = new int[] { 2130969031, 2130969368 };
	public static final int[] ARRAY_D5 = new int[] { 2130969999, 2130970000, 2130970001 };
	public static final int[] ARRAY_E5 = new int[] { 16843093, 16843097, 16843173, 2130969499, 2130969855 };
	public static final int[] ARRAY_K5 = new int[] { 2130968618, 2130968672, 2130969084, 2130969320, 2130969321, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969345, 2130969346, 2130969347, 2130969348, 2130969357, 2130969583 };
	public static final int[] ARRAY_b6 = new int[] { 2130969245, 2130969329, 2130969585, 2130969702, 2130969707, 2130969709, 2130969855, 2130969863 };
	public static final int[] ARRAY_c6 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968716, 2130969051, 2130969052, 2130969074, 2130969084, 2130969245, 2130969321, 2130969323, 2130969325, 2130969326, 2130969327, 2130969328, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969344, 2130969346, 2130969348, 2130969349, 2130969583, 2130969855, 2130969863, 2130969946, 2130969947, 2130969948, 2130969949, 2130970128 };
	public static final int[] ARRAY_d6 = new int[] { 2130968875, 2130969997 };
	public static final int[] ARRAY_e6 = new int[] { 2130968653, 2130969056, 2130969059, 2130969060, 2130969452, 2130969571, 2130969580, 2130969676, 2130969685, 2130969698, 2130969830, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130970131, 2130970132, 2130970133 };
	public static final int[] ARRAY_f6 = new int[] { 16843126, 16843465, 2130969699 };
	public static final int[] ARRAY_g6 = new int[] { 2130969928 };
	public static final int[] ARRAY_h6 = new int[] { 16842972, 16843551, 2130969410, 2130969671, 2130970181 };
	/**
	 * ARRAY_i6's single value, 2130969538, is also the middle element of ARRAY_M1.
	 */
	public static final int[] ARRAY_i6 = new int[] { 2130969538 };
	public static final int[] ARRAY_k6 = new int[] { 2130969621, 2130970173 };
	public static final int[] ARRAY_l6 = new int[] { 2130969701, 2130969708 };
	public static final int[] ARRAY_m6 = new int[] { 16842948, 16842987, 16842993, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969369, 2130969816, 2130969899, 2130969917 };
	public static final int[] ARRAY_o6 = new int[] { 2130969311 };
	public static final int[] ARRAY_p6 = new int[] { 2130968702 };
	public static final int[] ARRAY_r6 = new int[] { 16842804, 16843087, 16843088, 2130968672, 2130969032, 2130969035, 2130969084, 2130969221, 2130969253, 2130969681, 2130969941, 2130969942, 2130970099 };
	public static final int[] ARRAY_s6 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968655, 2130968662, 2130968672, 2130968881, 2130968962, 2130969034, 2130969229, 2130969245, 2130969253, 2130969291, 2130969366, 2130969796, 2130969797, 2130969840, 2130969841, 2130969842, 2130969950, 2130969959, 2130970170, 2130970182 };
	public static final int[] ARRAY_t6 = new int[] { 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001 };
	public static final int[] ARRAY_E6 = new int[] { 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130969855, 2130969863, 2130969941, 2130969942 };
	public static final int[] ARRAY_O6 = new int[] { 16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968990, 2130969855, 2130969863 };
	public static final int[] ARRAY_U6 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969243, 2130969244, 2130969355, 2130969356, 2130969622, 2130970073, 2130970074, 2130970075, 2130970080, 2130970081, 2130970082, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970094, 2130970095, 2130970096, 2130970135, 2130970136, 2130970137, 2130970142, 2130970143, 2130970144 };
	public static final int[] ARRAY_V6 = new int[] { 2130969895, 2130969896, 2130969897 };
	public static final int[] ARRAY_W6 = new int[] { 16843039, 2130968616, 2130968642, 2130968669, 2130968672, 2130968673, 2130969084, 2130969572, 2130969855, 2130969863 };
	public static final int[] ARRAY_h7 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969783 };
	/**
	 * ARRAY_i7 ends with 2130968970, the same value that opens ARRAY_K9.
	 */
	public static final int[] ARRAY_i7 = new int[] { 16842960, 2130968970 };
	public static final int[] ARRAY_j7 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * ARRAY_k7's one value, 16843161, is the last element of ARRAY_i and the first of ARRAY_j.
	 */
	public static final int[] ARRAY_k7 = new int[] { 16843161 };
	public static final int[] ARRAY_l7 = new int[] { 2130969036 };
	public static final int[] ARRAY_m7 = new int[] { 16843044, 16843045, 16843074, 2130969879, 2130969910, 2130969962, 2130969963, 2130969965, 2130970083, 2130970084, 2130970085, 2130970134, 2130970146, 2130970147 };
	public static final int[] ARRAY_n7 = new int[] { 2130970171 };
	public static final int[] ARRAY_o7 = new int[] { 16842754, 16842994, 16843087 };
	/**
	 * ARRAY_p7 holds 27 values rising by one from 2130969966, except that 2130969979, 2130969989
	 * and 2130969992 are skipped. Valid indices are 0 to 26, and after the first gap a value's
	 * index is one less than its distance from the first value; for example, 2130969980 sits at
	 * index 13, not 14.
	 */
	public static final int[] ARRAY_p7 = new int[] { 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969990, 2130969991, 2130969993, 2130969994, 2130969995 };
	/**
	 * ARRAY_R7 is ascending: twelve values from 16842901 to 16844165, then four values above 2.13
	 * billion.
	 */
	public static final int[] ARRAY_R7 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969201, 2130969212, 2130970003, 2130970061 };
	public static final int[] ARRAY_f8 = new int[] { 2130970055 };
	/**
	 * ARRAY_h8 has 74 values, so its valid indices are 0 to 73. Its first seven are the small
	 * values from 16842766 to 16843098, and the other 67 ascend from 2130968721.
	 */
	public static final int[] ARRAY_h8 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969011, 2130969012, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969119, 2130969120, 2130969124, 2130969247, 2130969248, 2130969249, 2130969250, 2130969256, 2130969257, 2130969258, 2130969259, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969728, 2130969729, 2130969730, 2130969785, 2130969786, 2130969787, 2130969855, 2130969863, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969956, 2130969957, 2130969958 };
	public static final int[] ARRAY_C9 = new int[] { 16842804, 2130969101, 2130969102 };
	/**
	 * ARRAY_G9 repeats 2130968973 to 2130968978, 2130969475, 2130969783, 2130969951 and 2130970101
	 * from ARRAY_a, each as a separate copy.
	 */
	public static final int[] ARRAY_G9 = new int[] { 16842927, 16843072, 2130968782, 2130968889, 2130968890, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969475, 2130969477, 2130969573, 2130969583, 2130969679, 2130969680, 2130969783, 2130969951, 2130969953, 2130969954, 2130970101, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970113, 2130970114 };
	public static final int[] ARRAY_H9 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672, 2130969876 };
	/**
	 * ARRAY_I9 holds 16843552 to 16843560 (ARRAY_m3's block without its first value), then
	 * 16843770, 16843840 and 2130970148: twelve values, at indices 0 to 11.
	 */
	public static final int[] ARRAY_I9 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970148 };
	public static final int[] ARRAY_J9 = new int[] { 16842960, 2130968661, 2130968966, 2130968967, 2130969079, 2130969368, 2130969668, 2130969719, 2130969918, 2130970149, 2130970151 };
	/**
	 * After 2130968970, ARRAY_K9 lists the four consecutive values 2130969810 to 2130969813, so
	 * its length is 5.
	 */
	public static final int[] ARRAY_K9 = new int[] { 2130968970, 2130969810, 2130969811, 2130969812, 2130969813 };
	public static final int[] ARRAY_L9 = new int[] { 16842752, 16842970, 2130969703, 2130969706, 2130970071 };
	public static final int[] ARRAY_M9 = new int[] { 16842964, 2130968672, 2130968673 };
	/**
	 * ARRAY_N9's single value, 16842948, also opens ARRAY_u2, ARRAY_v2, ARRAY_x2, ARRAY_r3 and
	 * ARRAY_m6.
	 */
	public static final int[] ARRAY_N9 = new int[] { 16842948 };
	/**
	 * ARRAY_O9 is the last field. Its three values ascend, and its first, 16842960, also appears
	 * in ARRAY_i, ARRAY_i7, ARRAY_g3 and ARRAY_J9.
	 */
	public static final int[] ARRAY_O9 = new int[] { 16842960, 16842994, 16842995 };
}
