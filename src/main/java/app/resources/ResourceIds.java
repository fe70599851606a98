/*
 * Defines a fixed table of named int constants and int arrays. There are no methods, so other code
 * simply reads the static fields. The scalar constants fall into runs that each count up from a
 * small start, so many numbers recur under different names and a value alone often cannot tell its
 * constant apart. The arrays are separate literal lists whose contents overlap heavily, and a few
 * match each other element for element. The only run-time work is building the arrays when the
 * class is first initialized, so no call order applies.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but every member is static and an instance carries no state.
 */
public final class ResourceIds
{
  /**
   * Each scalar is a static final int with a constant initializer, so the compiler copies its
   * value into every class that reads it. After changing a number here, recompile those readers,
   * or they keep the old value. Names are listed in sorted order, not by value. Names that share a
   * value cannot sit together as case labels in one switch: ID_A2 and ID_A3 are both 1, so that
   * pair would be rejected as duplicate labels.
   */
  public static final int ID_A0 = 23;
  /**
   * ID_j1 through ID_z1 take 0 to 16 in order, and ID_A1 through ID_F1 continue from 17 to 22,
   * giving one unbroken run of 23 values across the two letter cases.
   */
  public static final int ID_A1 = 17;
  /**
   * ID_A2 through ID_C2 hold 1 to 3, and ID_F2 below is 0, so these four cover 0 to 3 without a
   * gap.
   */
  public static final int ID_A2 = 1;
  /**
   * ID_A3 through ID_F3 step from 1 to 6, then ID_G3 and ID_H3 jump to 10 and 11, leaving 7 to 9
   * unnamed here. ID_A3 also equals ID_A2, both being 1.
   */
  public static final int ID_A3 = 1;
  /**
   * ID_a6 through ID_z6 hold 23 to 48. This run picks up at 49 and reaches 54 at ID_F6, then ID_G6
   * through ID_N6 resume at 57 and reach 64, so 55 and 56 have no name ending in 6.
   */
  public static final int ID_A6 = 49;
  public static final int ID_B0 = 24;
  public static final int ID_B1 = 18;
  public static final int ID_B2 = 2;
  public static final int ID_B3 = 2;
  public static final int ID_B5 = 0;
  public static final int ID_B6 = 50;
  public static final int ID_C0 = 25;
  public static final int ID_C1 = 19;
  public static final int ID_C2 = 3;
  public static final int ID_C3 = 3;
  public static final int ID_C6 = 51;
  public static final int ID_D0 = 26;
  public static final int ID_D1 = 20;
  public static final int ID_D3 = 4;
  /**
   * ID_D5 through ID_Z5 form an unbroken run from 0 to 22, one step per letter. ID_B5 above also
   * holds 0, so it matches ID_D5 by value.
   */
  public static final int ID_D5 = 0;
  public static final int ID_D6 = 52;
  public static final int ID_E0 = 27;
  public static final int ID_E1 = 21;
  public static final int ID_E3 = 5;
  /**
   * ID_E4 is 0 and stands alone. The next constant ending in 4, ID_H4, starts a separate run that
   * begins at 0 again.
   */
  public static final int ID_E4 = 0;
  public static final int ID_E5 = 1;
  public static final int ID_E6 = 53;
  public static final int ID_F0 = 28;
  public static final int ID_F1 = 22;
  public static final int ID_F2 = 0;
  public static final int ID_F3 = 6;
  public static final int ID_F5 = 2;
  public static final int ID_F6 = 54;
  public static final int ID_G0 = 29;
  public static final int ID_G3 = 10;
  public static final int ID_G5 = 3;
  public static final int ID_G6 = 57;
  public static final int ID_H0 = 30;
  /**
   * ID_H1/ID_I1, ID_W1/ID_X1 and ID_c1/ID_d1 are each a pair holding 0 and 1. ID_f1 through ID_h1
   * hold 0 to 2.
   */
  public static final int ID_H1 = 0;
  /**
   * ID_H2 through ID_X2 run 0 to 16 in order. ID_Y2 and ID_Z2 then hold 19 and 20, so 17 and 18
   * are skipped in this run.
   */
  public static final int ID_H2 = 0;
  public static final int ID_H3 = 11;
  /**
   * ID_H4 through ID_Q4 hold 0 to 9. ID_V4 through ID_Z4 restart at 0 and reach 4, and ID_c4
   * through ID_e4 hold 0 to 2. The lone ID_E4 and ID_y4 are both 0.
   */
  public static final int ID_H4 = 0;
  public static final int ID_H5 = 4;
  public static final int ID_H6 = 58;
  /**
   * The bare-letter names ID_I through ID_Z count 0 to 17 without a gap. ID_l through ID_s restart
   * at 0 and reach 7, and ID_v through ID_x hold 0 to 2, so for example ID_I, ID_l and ID_v are
   * all 0.
   */
  public static final int ID_I = 0;
  public static final int ID_I0 = 31;
  public static final int ID_I1 = 1;
  public static final int ID_I2 = 1;
  public static final int ID_I4 = 1;
  public static final int ID_I5 = 5;
  public static final int ID_I6 = 59;
  public static final int ID_J = 1;
  public static final int ID_J0 = 32;
  public static final int ID_J2 = 2;
  /**
   * ID_J3/ID_K3, ID_N3/ID_O3 and ID_Q3/ID_R3 each hold 0 then 1. ID_T3 through ID_V3 and ID_X3
   * through ID_Z3 each hold 0 to 2.
   */
  public static final int ID_J3 = 0;
  public static final int ID_J4 = 2;
  public static final int ID_J5 = 6;
  public static final int ID_J6 = 60;
  public static final int ID_K = 2;
  public static final int ID_K0 = 33;
  public static final int ID_K2 = 3;
  public static final int ID_K3 = 1;
  public static final int ID_K4 = 3;
  public static final int ID_K5 = 7;
  public static final int ID_K6 = 61;
  public static final int ID_L = 3;
  public static final int ID_L0 = 34;
  public static final int ID_L2 = 4;
  public static final int ID_L4 = 4;
  public static final int ID_L5 = 8;
  public static final int ID_L6 = 62;
  public static final int ID_M = 4;
  public static final int ID_M0 = 35;
  public static final int ID_M2 = 5;
  public static final int ID_M4 = 5;
  public static final int ID_M5 = 9;
  public static final int ID_M6 = 63;
  public static final int ID_N = 5;
  public static final int ID_N0 = 36;
  public static final int ID_N2 = 6;
  public static final int ID_N3 = 0;
  public static final int ID_N4 = 6;
  public static final int ID_N5 = 10;
  public static final int ID_N6 = 64;
  public static final int ID_O = 6;
  public static final int ID_O0 = 37;
  public static final int ID_O2 = 7;
  public static final int ID_O3 = 1;
  public static final int ID_O4 = 7;
  public static final int ID_O5 = 11;
  public static final int ID_P = 7;
  public static final int ID_P0 = 39;
  public static final int ID_P2 = 8;
  public static final int ID_P4 = 8;
  public static final int ID_P5 = 12;
  /**
   * ID_P6 through ID_R6 hold 0 to 2. They are unrelated by value to the 23-to-64 run the other
   * names ending in 6 form.
   */
  public static final int ID_P6 = 0;
  public static final int ID_Q = 8;
  public static final int ID_Q0 = 40;
  public static final int ID_Q2 = 9;
  public static final int ID_Q3 = 0;
  public static final int ID_Q4 = 9;
  public static final int ID_Q5 = 13;
  public static final int ID_Q6 = 1;
  public static final int ID_R = 9;
  public static final int ID_R0 = 41;
  public static final int ID_R2 = 10;
  public static final int ID_R3 = 1;
  public static final int ID_R5 = 14;
  public static final int ID_R6 = 2;
  public static final int ID_S = 10;
  public static final int ID_S2 = 11;
  public static final int ID_S5 = 15;
  public static final int ID_T = 11;
  /**
   * ID_T0 through ID_Z0 count 0 to 6. Their values repeat those of ID_e0 onward, so ID_T0 and
   * ID_e0 are both 0.
   */
  public static final int ID_T0 = 0;
  public static final int ID_T2 = 12;
  public static final int ID_T3 = 0;
  public static final int ID_T5 = 16;
  public static final int ID_U = 12;
  public static final int ID_U0 = 1;
  public static final int ID_U2 = 13;
  public static final int ID_U3 = 1;
  public static final int ID_U5 = 17;
  public static final int ID_V = 13;
  public static final int ID_V0 = 2;
  public static final int ID_V2 = 14;
  public static final int ID_V3 = 2;
  public static final int ID_V4 = 0;
  public static final int ID_V5 = 18;
  public static final int ID_W = 14;
  public static final int ID_W0 = 3;
  public static final int ID_W1 = 0;
  public static final int ID_W2 = 15;
  public static final int ID_W4 = 1;
  public static final int ID_W5 = 19;
  public static final int ID_X = 15;
  public static final int ID_X0 = 4;
  public static final int ID_X1 = 1;
  public static final int ID_X2 = 16;
  public static final int ID_X3 = 0;
  public static final int ID_X4 = 2;
  public static final int ID_X5 = 20;
  public static final int ID_Y = 16;
  public static final int ID_Y0 = 5;
  public static final int ID_Y2 = 19;
  public static final int ID_Y3 = 1;
  public static final int ID_Y4 = 3;
  public static final int ID_Y5 = 21;
  public static final int ID_Z = 17;
  public static final int ID_Z0 = 6;
  public static final int ID_Z2 = 20;
  public static final int ID_Z3 = 2;
  public static final int ID_Z4 = 4;
  public static final int ID_Z5 = 22;
  /**
   * The lowercase names ending in 2 form short runs: ID_a2 is 0, ID_c2 and ID_d2 hold 0 and 1,
   * ID_h2 through ID_j2 hold 0 to 2, and ID_z2 is 0.
   */
  public static final int ID_a2 = 0;
  /**
   * ID_a5 through ID_c5 hold 5 to 7. They repeat the values of ID_I5 through ID_K5 in the capital
   * run.
   */
  public static final int ID_a5 = 5;
  /**
   * Opens the 23-to-48 run for ID_a6 through ID_z6. That run hands on directly to ID_A6 at 49.
   */
  public static final int ID_a6 = 23;
  /**
   * ID_b3 through ID_d3 hold 0 to 2.
   */
  public static final int ID_b3 = 0;
  public static final int ID_b5 = 6;
  public static final int ID_b6 = 24;
  /**
   * ID_c0 is 3, the same as ID_g0 and ID_W0.
   */
  public static final int ID_c0 = 3;
  public static final int ID_c1 = 0;
  public static final int ID_c2 = 0;
  public static final int ID_c3 = 1;
  public static final int ID_c4 = 0;
  public static final int ID_c5 = 7;
  public static final int ID_c6 = 25;
  public static final int ID_d1 = 1;
  public static final int ID_d2 = 1;
  public static final int ID_d3 = 2;
  public static final int ID_d4 = 1;
  public static final int ID_d6 = 26;
  /**
   * ID_e0 through ID_z0 hold 0 to 22, except that 2 is skipped between ID_f0 and ID_g0. ID_A0
   * through ID_R0 then carry on from 23 to 41, skipping 38 between ID_O0 and ID_P0.
   */
  public static final int ID_e0 = 0;
  public static final int ID_e4 = 2;
  public static final int ID_e6 = 27;
  public static final int ID_f0 = 1;
  public static final int ID_f1 = 0;
  /**
   * ID_f3 through ID_i3 hold 1 to 4, and ID_j3 jumps to 6, so 5 is skipped. ID_k3 through ID_m3
   * continue with 7 to 9.
   */
  public static final int ID_f3 = 1;
  public static final int ID_f6 = 28;
  public static final int ID_g0 = 3;
  public static final int ID_g1 = 1;
  public static final int ID_g3 = 2;
  public static final int ID_g6 = 29;
  public static final int ID_h0 = 4;
  public static final int ID_h1 = 2;
  public static final int ID_h2 = 0;
  public static final int ID_h3 = 3;
  public static final int ID_h6 = 30;
  public static final int ID_i0 = 5;
  public static final int ID_i2 = 1;
  public static final int ID_i3 = 4;
  public static final int ID_i6 = 31;
  public static final int ID_j0 = 6;
  /**
   * Starts the run 0 to 16 that ID_j1 through ID_z1 form and that ID_A1 continues at 17.
   */
  public static final int ID_j1 = 0;
  public static final int ID_j2 = 2;
  public static final int ID_j3 = 6;
  public static final int ID_j6 = 32;
  public static final int ID_k0 = 7;
  public static final int ID_k1 = 1;
  public static final int ID_k3 = 7;
  public static final int ID_k6 = 33;
  /**
   * Starts the run 0 to 7 that ends at ID_s.
   */
  public static final int ID_l = 0;
  public static final int ID_l0 = 8;
  public static final int ID_l1 = 2;
  public static final int ID_l3 = 8;
  public static final int ID_l6 = 34;
  public static final int ID_m = 1;
  public static final int ID_m0 = 9;
  public static final int ID_m1 = 3;
  public static final int ID_m3 = 9;
  public static final int ID_m6 = 35;
  public static final int ID_n = 2;
  public static final int ID_n0 = 10;
  public static final int ID_n1 = 4;
  /**
   * ID_n5 through ID_x5 hold 0 to 10. ID_y5 is 12 and ID_z5 is 14, so 11 and 13 are skipped.
   */
  public static final int ID_n5 = 0;
  public static final int ID_n6 = 36;
  public static final int ID_o = 3;
  public static final int ID_o0 = 11;
  public static final int ID_o1 = 5;
  /**
   * ID_o3 through ID_x3 hold 0 to 9 with no gap.
   */
  public static final int ID_o3 = 0;
  public static final int ID_o5 = 1;
  public static final int ID_o6 = 37;
  public static final int ID_p = 4;
  public static final int ID_p0 = 12;
  public static final int ID_p1 = 6;
  public static final int ID_p3 = 1;
  public static final int ID_p5 = 2;
  public static final int ID_p6 = 38;
  public static final int ID_q = 5;
  public static final int ID_q0 = 13;
  public static final int ID_q1 = 7;
  public static final int ID_q3 = 2;
  public static final int ID_q5 = 3;
  public static final int ID_q6 = 39;
  public static final int ID_r = 6;
  public static final int ID_r0 = 14;
  public static final int ID_r1 = 8;
  public static final int ID_r3 = 3;
  public static final int ID_r5 = 4;
  public static final int ID_r6 = 40;
  public static final int ID_s = 7;
  public static final int ID_s0 = 15;
  public static final int ID_s1 = 9;
  public static final int ID_s3 = 4;
  public static final int ID_s5 = 5;
  public static final int ID_s6 = 41;
  public static final int ID_t0 = 16;
  public static final int ID_t1 = 10;
  public static final int ID_t3 = 5;
  public static final int ID_t5 = 6;
  public static final int ID_t6 = 42;
  public static final int ID_u0 = 17;
  public static final int ID_u1 = 11;
  public static final int ID_u3 = 6;
  public static final int ID_u5 = 7;
  public static final int ID_u6 = 43;
  /**
   * ID_v, ID_w and ID_x hold 0, 1 and 2.
   */
  public static final int ID_v = 0;
  public static final int ID_v0 = 18;
  public static final int ID_v1 = 12;
  public static final int ID_v3 = 7;
  public static final int ID_v5 = 8;
  public static final int ID_v6 = 44;
  public static final int ID_w = 1;
  public static final int ID_w0 = 19;
  public static final int ID_w1 = 13;
  public static final int ID_w3 = 8;
  public static final int ID_w5 = 9;
  public static final int ID_w6 = 45;
  public static final int ID_x = 2;
  public static final int ID_x0 = 20;
  public static final int ID_x1 = 14;
  public static final int ID_x3 = 9;
  public static final int ID_x5 = 10;
  public static final int ID_x6 = 46;
  public static final int ID_y0 = 21;
  public static final int ID_y1 = 15;
  /**
   * ID_y4 is 0 and does not start a longer run, since ID_z4 belongs to the V4 run with value 4.
   */
  public static final int ID_y4 = 0;
  public static final int ID_y5 = 12;
  public static final int ID_y6 = 47;
  public static final int ID_z0 = 22;
  public static final int ID_z1 = 16;
  public static final int ID_z2 = 0;
  /**
   * ID_z3 is 0, one below ID_A3, so together with ID_A3 through ID_F3 the values cover 0 to 6.
   */
  public static final int ID_z3 = 0;
  public static final int ID_z5 = 14;
  public static final int ID_z6 = 48;

  /**
   * For every array field, final fixes only the reference, so the elements stay writable and any
   * write is seen by all readers of that field. Each initializer creates its own array, so two
   * fields with equal contents are still different objects, and only Arrays.equals reports them as
   * equal. IDS_a holds 29 entries in strictly ascending order. It shares the six consecutive
   * values 2130968867 to 2130968872 with IDS_S6.
   */
  public static final int[] IDS_a = { 2130968651, 2130968658, 2130968659, 2130968867
      ,2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968912
        ,2130968935, 2130968936, 2130968970, 2130969082, 2130969089, 2130969096
        ,2130969097, 2130969101, 2130969124, 2130969148, 2130969287, 2130969410
        ,2130969467, 2130969474, 2130969475, 2130969601, 2130969605, 2130969738
        ,2130969751 };
  /**
   * Holds one entry, 16842931. The same value is also the first entry of IDS_Q1, IDS_v2 and
   * IDS_r4.
   */
  public static final int[] IDS_b = { 16842931 };
  public static final int[] IDS_c = { 16843071 };
  /**
   * Has length 0. A loop over it runs no iterations, and reading index 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] IDS_d = { };
  /**
   * Six ascending entries. All except 2130968800 also appear in IDS_a.
   */
  public static final int[] IDS_e = { 2130968651, 2130968658, 2130968800, 2130969082
      ,2130969605, 2130969751 };
  public static final int[] IDS_f = { 2130968996, 2130969130 };
  public static final int[] IDS_g = { 16842994, 2130968712, 2130968713, 2130969275
      ,2130969276, 2130969405, 2130969554, 2130969557 };
  /**
   * Same six values in the same order as IDS_f5, but a separate array object, so IDS_h == IDS_f5
   * is false.
   */
  public static final int[] IDS_h = { 16843036, 16843156, 16843157, 16843158
      ,16843532, 16843533 };
  /**
   * 16843161 is its second entry. The same value is the first entry of IDS_j and the only entry of
   * IDS_g5.
   */
  public static final int[] IDS_i = { 16842960, 16843161 };
  public static final int[] IDS_j = { 16843161, 16843849, 16843850, 16843851 };
  /**
   * Holds 2130968970. That value also appears in IDS_a, IDS_F, IDS_U1, IDS_Y1, IDS_G2, IDS_p4,
   * IDS_r4 and IDS_U4, and it is the only entry of IDS_T1.
   */
  public static final int[] IDS_k = { 16842964, 16843919, 16844096, 2130968970
      ,2130968997, 2130969265, 2130969266, 2130969591 };
  public static final int[] IDS_t = { 2130969585, 2130969586, 2130969588, 2130969589 };
  public static final int[] IDS_u = { 2130969260, 2130969261, 2130969262 };
  public static final int[] IDS_y = { 16843033, 2130969575, 2130969736, 2130969737 };
  public static final int[] IDS_z = { 16843074, 2130969728, 2130969729, 2130969730 };
  public static final int[] IDS_A = { 16842804, 16843117, 16843118, 16843119
      ,16843120, 16843666, 16843667 };
  public static final int[] IDS_B = { 16842804, 2130968645, 2130968646, 2130968647
      ,2130968648, 2130968649, 2130968951, 2130968952, 2130968953, 2130968954
        ,2130968956, 2130968957, 2130968958, 2130968959, 2130968974, 2130969026
        ,2130969059, 2130969068, 2130969175, 2130969268, 2130969649, 2130969704 };
  /**
   * At 127 entries, the longest array in the class. Its values ascend strictly. The run starting
   * at 2130968579 skips only 2130968592 before reaching 2130968611.
   */
  public static final int[] IDS_C = { 16842839, 16842926, 2130968579, 2130968580
      ,2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586
        ,2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593
        ,2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599
        ,2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605
        ,2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611
        ,2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968644
        ,2130968687, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709
        ,2130968715, 2130968716, 2130968749, 2130968758, 2130968813, 2130968814
        ,2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968837
        ,2130968839, 2130968850, 2130968882, 2130968932, 2130968933, 2130968934
        ,2130968941, 2130968946, 2130968963, 2130968964, 2130968967, 2130968968
        ,2130968969, 2130969096, 2130969114, 2130969271, 2130969272, 2130969273
        ,2130969274, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281
        ,2130969282, 2130969283, 2130969284, 2130969285, 2130969440, 2130969441
        ,2130969442, 2130969466, 2130969468, 2130969482, 2130969484, 2130969485
        ,2130969486, 2130969511, 2130969512, 2130969513, 2130969514, 2130969567
        ,2130969568, 2130969614, 2130969672, 2130969674, 2130969675, 2130969676
        ,2130969678, 2130969679, 2130969680, 2130969681, 2130969692, 2130969693
        ,2130969753, 2130969754, 2130969756, 2130969757, 2130969801, 2130969815
        ,2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821
        ,2130969822, 2130969823, 2130969824 };
  public static final int[] IDS_D = { 2130968652, 2130968662, 2130968663, 2130968665
      ,2130968666, 2130968667, 2130969098, 2130969099, 2130969352, 2130969420
        ,2130969799, 2130969800 };
  public static final int[] IDS_E = { 16843065, 2130969087, 2130969125, 2130969366
      ,2130969544, 2130969546, 2130969765, 2130969768, 2130969770 };
  public static final int[] IDS_F = { 2130968660, 2130968970, 2130969014, 2130969015
      ,2130969016, 2130969017, 2130969018, 2130969090, 2130969409, 2130969433
        ,2130969435, 2130969436 };
  public static final int[] IDS_G = { 16843072, 2130969142 };
  /**
   * Nineteen entries. All four entries of IDS_n2 appear here, and three of them (2130969433,
   * 2130969435, 2130969436) also appear in IDS_F.
   */
  public static final int[] IDS_H = { 16843039, 16843040, 16843840, 2130968660
      ,2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680
        ,2130968681, 2130968682, 2130969074, 2130969433, 2130969435, 2130969436
        ,2130969439, 2130969518, 2130969521 };
  public static final int[] IDS_a0 = { 2130968626 };
  /**
   * Thirteen entries. Its last five (2130968873, 874, 876, 877 and 879) appear in IDS_R4, which
   * also fills in 2130968875 and 2130968878.
   */
  public static final int[] IDS_b0 = { 16843071, 16843072, 2130968726, 2130968727
      ,2130968728, 2130968730, 2130968731, 2130968732, 2130968873, 2130968874
        ,2130968876, 2130968877, 2130968879 };
  /**
   * Forty-two entries. Like several later arrays, it contains both 2130969518 and 2130969521, the
   * two values that make up IDS_P3.
   */
  public static final int[] IDS_d0 = { 16842804, 16842901, 16842904, 16842923
      ,16843039, 16843087, 16843237, 2130968752, 2130968753, 2130968756
        ,2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764
        ,2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774
        ,2130968775, 2130968776, 2130968778, 2130968793, 2130968794, 2130968795
        ,2130968796, 2130968797, 2130968798, 2130968799, 2130968986, 2130969088
        ,2130969102, 2130969106, 2130969499, 2130969518, 2130969521, 2130969551
        ,2130969694, 2130969709 };
  /**
   * Seven entries. Shares 2130969515 and 2130969559 with IDS_a3, whose remaining entry 2130968750
   * sits one below this array's first.
   */
  public static final int[] IDS_S0 = { 2130968751, 2130968770, 2130968771, 2130968772
      ,2130969515, 2130969558, 2130969559 };
  public static final int[] IDS_a1 = { 2130969126, 2130969128, 2130969129 };
  public static final int[] IDS_b1 = { 2130968789, 2130968792 };
  public static final int[] IDS_e1 = { 2130968790, 2130969340, 2130969516 };
  /**
   * Twenty-three entries, ascending.
   */
  public static final int[] IDS_i1 = { 2130968804, 2130968805, 2130968806, 2130968880
      ,2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004
        ,2130969005, 2130969006, 2130969013, 2130969070, 2130969357, 2130969506
        ,2130969508, 2130969592, 2130969738, 2130969740, 2130969741, 2130969748
        ,2130969752 };
  public static final int[] IDS_G1 = { 2130969189, 2130969190 };
  public static final int[] IDS_J1 = { 16843173, 16843551, 16844359, 2130968627
      ,2130969171 };
  public static final int[] IDS_K1 = { 16843015, 2130968710, 2130968717, 2130968718 };
  /**
   * 123 entries. IDS_O1 has most of the same values, but IDS_O1 adds 16843189 and 16843190, while
   * this array alone holds 2130969209 and 2130969232.
   */
  public static final int[] IDS_L1 = { 16842948, 16842960, 16842972, 16842996
      ,16842997, 16842999, 16843000, 16843001, 16843002, 16843039
        ,16843040, 16843071, 16843072, 16843551, 16843552, 16843553
        ,16843554, 16843555, 16843556, 16843557, 16843558, 16843559
        ,16843560, 16843701, 16843702, 16843770, 16843840, 2130968631
        ,2130968632, 2130968669, 2130968670, 2130968671, 2130968745, 2130968862
        ,2130968863, 2130968950, 2130969039, 2130969040, 2130969041, 2130969042
        ,2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048
        ,2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055
        ,2130969056, 2130969057, 2130969191, 2130969192, 2130969193, 2130969194
        ,2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200
        ,2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206
        ,2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212
        ,2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218
        ,2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224
        ,2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230
        ,2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236
        ,2130969238, 2130969239, 2130969243, 2130969244, 2130969245, 2130969246
        ,2130969247, 2130969248, 2130969249, 2130969253, 2130969264, 2130969399
        ,2130969400, 2130969448, 2130969455, 2130969460, 2130969476, 2130969477
        ,2130969478, 2130969774, 2130969776, 2130969778, 2130969806 };
  /**
   * 114 entries. Opens with 16842948, the same first value as IDS_L1, IDS_O1, IDS_t2 and IDS_B4.
   * That value is also the only entry of IDS_Z6.
   */
  public static final int[] IDS_M1 = { 16842948, 16842965, 16842966, 16842967
      ,16842968, 16842969, 16842972, 16842996, 16842997, 16842998
        ,16842999, 16843000, 16843001, 16843002, 16843039, 16843040
        ,16843071, 16843072, 16843699, 16843700, 16843701, 16843702
        ,16843840, 16844091, 16844092, 2130968669, 2130968670, 2130968671
        ,2130968745, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786
        ,2130968859, 2130968862, 2130968863, 2130969039, 2130969040, 2130969041
        ,2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047
        ,2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054
        ,2130969055, 2130969056, 2130969057, 2130969182, 2130969191, 2130969192
        ,2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198
        ,2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204
        ,2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210
        ,2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216
        ,2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222
        ,2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228
        ,2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234
        ,2130969235, 2130969236, 2130969238, 2130969239, 2130969243, 2130969244
        ,2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969253
        ,2130969258, 2130969264 };
  public static final int[] IDS_N1 = { 2130968865, 2130969459 };
  /**
   * 121 entries. Compared with IDS_L1, it keeps 2130969478 but not 2130969476 or 2130969477, and
   * it stops at 2130969778 without 2130969806.
   */
  public static final int[] IDS_O1 = { 16842948, 16842960, 16842972, 16842996
      ,16842997, 16842999, 16843000, 16843001, 16843002, 16843039
        ,16843040, 16843071, 16843072, 16843189, 16843190, 16843551
        ,16843552, 16843553, 16843554, 16843555, 16843556, 16843557
        ,16843558, 16843559, 16843560, 16843701, 16843702, 16843770
        ,16843840, 2130968631, 2130968632, 2130968669, 2130968670, 2130968671
        ,2130968745, 2130968858, 2130968862, 2130968863, 2130968930, 2130968950
        ,2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044
        ,2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050
        ,2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057
        ,2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196
        ,2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202
        ,2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208
        ,2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215
        ,2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221
        ,2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227
        ,2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234
        ,2130969235, 2130969236, 2130969238, 2130969239, 2130969243, 2130969244
        ,2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969253
        ,2130969264, 2130969399, 2130969400, 2130969448, 2130969455, 2130969460
        ,2130969478, 2130969776, 2130969778 };
  public static final int[] IDS_P1 = { 2130969170, 2130969590 };
  public static final int[] IDS_Q1 = { 16842931, 2130969186, 2130969187, 2130969188
      ,2130969237, 2130969250, 2130969251 };
  public static final int[] IDS_R1 = { 2130968642, 2130968906, 2130968907, 2130968908
      ,2130968909, 2130968910, 2130968911, 2130968913, 2130968914, 2130968915
        ,2130969363 };
  public static final int[] IDS_S1 = { 2130968640, 2130968641, 2130968668, 2130968812
      ,2130968955, 2130969073, 2130969566, 2130969716 };
  public static final int[] IDS_T1 = { 2130968970 };
  public static final int[] IDS_U1 = { 2130968803, 2130968970, 2130969007, 2130969088
      ,2130969551, 2130969556 };
  public static final int[] IDS_V1 = { 2130968672, 2130968673 };
  public static final int[] IDS_Y1 = { 16842766, 2130968660, 2130968661, 2130968686
      ,2130968970, 2130968986, 2130969019, 2130969020, 2130969088, 2130969100
        ,2130969355, 2130969473, 2130969499, 2130969518, 2130969521, 2130969551
        ,2130969795 };
  /**
   * Its only entry, 2130968672, is also the first entry of IDS_V1.
   */
  public static final int[] IDS_Z1 = { 2130968672 };
  public static final int[] IDS_b2 = { 2130969159, 2130969269 };
  /**
   * Seven consecutive values from 2130969060 to 2130969066, each one above the last. IDS_y2,
   * IDS_D2 and IDS_i4 are built the same way.
   */
  public static final int[] IDS_e2 = { 2130969060, 2130969061, 2130969062, 2130969063
      ,2130969064, 2130969065, 2130969066 };
  public static final int[] IDS_f2 = { 16844082, 16844083, 16844095, 16844143
      ,16844144, 2130969058, 2130969067, 2130969068, 2130969069, 2130969783 };
  public static final int[] IDS_g2 = { 16843017, 16843264, 2130969071 };
  public static final int[] IDS_k2 = { 16843165, 16843166, 16843169, 16843170
      ,16843171, 16843172, 16843265, 16843275, 16844048, 16844049
        ,16844050, 16844051 };
  public static final int[] IDS_l2 = { 16843173, 16844052 };
  public static final int[] IDS_m2 = { 2130968629, 2130968683, 2130968704, 2130968881
      ,2130968903, 2130969115, 2130969116, 2130969117, 2130969118, 2130969431
        ,2130969501, 2130969502, 2130969503, 2130969808 };
  public static final int[] IDS_n2 = { 2130969433, 2130969435, 2130969436, 2130969439 };
  /**
   * Nineteen entries, including all twelve entries of IDS_U6.
   */
  public static final int[] IDS_o2 = { 16843551, 16843552, 16843553, 16843554
      ,16843555, 16843556, 16843557, 16843558, 16843559, 16843560
        ,16843770, 16843840, 2130968905, 2130969072, 2130969399, 2130969401
        ,2130969774, 2130969776, 2130969778 };
  /**
   * Twenty-one entries. The first sixteen match IDS_r2 exactly, and the arrays differ only in the
   * tail. At index 16, this array holds 2130969810 while IDS_r2 holds 2130969809, because this
   * tail runs 2130969810 to 2130969814 and the other runs 2130969809 to 2130969813.
   */
  public static final int[] IDS_p2 = { 16843551, 16843554, 16843555, 16843556
      ,16843557, 16843558, 16843559, 16843560, 16843770, 16843840
        ,2130968905, 2130969072, 2130969399, 2130969401, 2130969776, 2130969778
        ,2130969810, 2130969811, 2130969812, 2130969813, 2130969814 };
  public static final int[] IDS_q2 = { 2130968905, 2130968950, 2130969072, 2130969168
      ,2130969401, 2130969448, 2130969450, 2130969451, 2130969452, 2130969453
        ,2130969560, 2130969776 };
  public static final int[] IDS_r2 = { 16843551, 16843554, 16843555, 16843556
      ,16843557, 16843558, 16843559, 16843560, 16843770, 16843840
        ,2130968905, 2130969072, 2130969399, 2130969401, 2130969776, 2130969778
        ,2130969809, 2130969810, 2130969811, 2130969812, 2130969813 };
  public static final int[] IDS_s2 = { 2130969072, 2130969401, 2130969402, 2130969403
      ,2130969422, 2130969424, 2130969425, 2130969780, 2130969781, 2130969782
        ,2130969803, 2130969804, 2130969805 };
  /**
   * Seventy-five entries. Within its long run it goes from 2130969224 to 2130969226, leaving out
   * 2130969225, which IDS_L1 and IDS_w4 both hold.
   */
  public static final int[] IDS_t2 = { 16842948, 16842996, 16842997, 16842999
      ,16843000, 16843001, 16843002, 16843701, 16843702, 2130968669
        ,2130968670, 2130968671, 2130968745, 2130968862, 2130968863, 2130969191
        ,2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197
        ,2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203
        ,2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209
        ,2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215
        ,2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221
        ,2130969222, 2130969223, 2130969224, 2130969226, 2130969227, 2130969228
        ,2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234
        ,2130969235, 2130969236, 2130969238, 2130969239, 2130969243, 2130969244
        ,2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969253
        ,2130969264, 2130969354, 2130969359, 2130969365, 2130969369 };
  public static final int[] IDS_u2 = { 16842927, 16842948, 16843046, 16843047
      ,16843048, 2130968936, 2130968944, 2130969360, 2130969550 };
  public static final int[] IDS_v2 = { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] IDS_w2 = { 2130969123, 2130969127 };
  public static final int[] IDS_x2 = { 16843436, 16843437 };
  /**
   * Four consecutive values, 2130968653 to 2130968656.
   */
  public static final int[] IDS_y2 = { 2130968653, 2130968654, 2130968655, 2130968656 };
  public static final int[] IDS_D2 = { 2130969312, 2130969313, 2130969314, 2130969315
      ,2130969316, 2130969317 };
  public static final int[] IDS_E2 = { 16843296 };
  public static final int[] IDS_G2 = { 16842964, 16843191, 16843192, 16843193
      ,16843194, 16843237, 2130968660, 2130968661, 2130968891, 2130968970
        ,2130969101, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108
        ,2130969499, 2130969518, 2130969521, 2130969593, 2130969594 };
  public static final int[] IDS_a3 = { 2130968750, 2130969515, 2130969559 };
  public static final int[] IDS_e3 = { 16843277, 2130968920, 2130968921, 2130968922
      ,2130968923, 2130969415, 2130969483, 2130969827, 2130969828, 2130969829 };
  public static final int[] IDS_n3 = { 16843191, 16843192, 16843193, 16843194
      ,2130969140, 2130969152, 2130969153, 2130969160, 2130969161, 2130969165 };
  public static final int[] IDS_y3 = { 16843237, 2130968729, 2130968752, 2130968754
      ,2130968755, 2130968756, 2130969499, 2130969518, 2130969521, 2130969587
        ,2130969593, 2130969594 };
  /**
   * Same two entries as IDS_M3, held in a separate array object. Its second entry, 2130969796, is
   * also the only entry of IDS_j5.
   */
  public static final int[] IDS_I3 = { 2130968717, 2130969796 };
  public static final int[] IDS_L3 = { 2130968937, 2130968942, 2130968943, 2130968945 };
  public static final int[] IDS_M3 = { 2130968717, 2130969796 };
  /**
   * Both of its values appear together in IDS_d0, IDS_H, IDS_Y1, IDS_G2, IDS_y3, IDS_r4, IDS_R4
   * and IDS_C5. IDS_o4 has only the first of them.
   */
  public static final int[] IDS_P3 = { 2130969518, 2130969521 };
  public static final int[] IDS_S3 = { 16843958, 16844159, 2130969268 };
  /**
   * Differs from IDS_S3 only in its first entry. Both arrays end with 16844159 and 2130969268.
   */
  public static final int[] IDS_W3 = { 16842804, 16844159, 2130969268 };
  public static final int[] IDS_a4 = { 2130968791, 2130969169 };
  public static final int[] IDS_b4 = { 2130969409, 2130969602, 2130969739 };
  public static final int[] IDS_f4 = { 16842766, 16842960, 16843156, 16843230
      ,16843231, 16843232 };
  public static final int[] IDS_g4 = { 16842754, 16842766, 16842960, 16843014
      ,16843156, 16843230, 16843231, 16843233, 16843234, 16843235
        ,16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614
        ,2130968628, 2130968866, 2130969107, 2130969108, 2130969421, 2130969545
        ,2130969759 };
  public static final int[] IDS_h4 = { 16842926, 16843052, 16843053, 16843054
      ,16843055, 16843056, 16843057, 2130969472, 2130969595 };
  public static final int[] IDS_i4 = { 2130969370, 2130969371, 2130969372, 2130969373
      ,2130969374, 2130969375 };
  public static final int[] IDS_j4 = { 2130968631, 2130968632, 2130968950, 2130969398
      ,2130969400, 2130969448, 2130969476, 2130969477, 2130969478, 2130969776 };
  public static final int[] IDS_k4 = { 2130969423, 2130969426 };
  public static final int[] IDS_l4 = { 2130968637, 2130968904, 2130969182, 2130969376
      ,2130969399, 2130969552 };
  public static final int[] IDS_m4 = { 2130968924, 2130969183 };
  public static final int[] IDS_n4 = { 2130969646, 2130969647, 2130969648 };
  public static final int[] IDS_o4 = { 16843093, 16843097, 16843173, 2130969311
      ,2130969518 };
  public static final int[] IDS_p4 = { 2130968660, 2130968970, 2130969138, 2130969139
      ,2130969144, 2130969145, 2130969149, 2130969150, 2130969151, 2130969163
        ,2130969164, 2130969165, 2130969174, 2130969361 };
  public static final int[] IDS_q4 = { 2130969081, 2130969147, 2130969362 };
  public static final int[] IDS_r4 = { 16842931, 16842964, 16842973, 16843039
      ,2130968689, 2130968942, 2130968943, 2130968961, 2130968970, 2130969081
        ,2130969139, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146
        ,2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157
        ,2130969158, 2130969162, 2130969165, 2130969166, 2130969361, 2130969518
        ,2130969521, 2130969596, 2130969597, 2130969598, 2130969599, 2130969760 };
  public static final int[] IDS_s4 = { 2130968788, 2130969644 };
  public static final int[] IDS_t4 = { 2130968643, 2130968947, 2130968948, 2130968949
      ,2130969267, 2130969349, 2130969358, 2130969404, 2130969413, 2130969428
        ,2130969500, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574
        ,2130969761, 2130969762, 2130969763 };
  public static final int[] IDS_u4 = { 16843126, 16843465, 2130969430 };
  public static final int[] IDS_v4 = { 2130969584 };
  public static final int[] IDS_w4 = { 16842972, 16843551, 2130969225, 2130969399
      ,2130969806 };
  /**
   * Its only entry, 2130969340, is the middle entry of IDS_e1.
   */
  public static final int[] IDS_x4 = { 2130969340 };
  public static final int[] IDS_z4 = { 2130969367, 2130969798 };
  public static final int[] IDS_A4 = { 2130969432, 2130969438 };
  public static final int[] IDS_B4 = { 16842948, 16842987, 16842993, 2130969021
      ,2130969022, 2130969023, 2130969024, 2130969025, 2130969184, 2130969497
        ,2130969565, 2130969576 };
  public static final int[] IDS_C4 = { 2130969131 };
  public static final int[] IDS_D4 = { 2130968679 };
  public static final int[] IDS_F4 = { 16842970, 16843039, 16843296, 16843364
      ,2130968793, 2130968857, 2130968926, 2130969075, 2130969109, 2130969181
        ,2130969479, 2130969480, 2130969509, 2130969510, 2130969600, 2130969609
        ,2130969807 };
  /**
   * Ten ascending values from 2130968886 to 2130968896 with 2130968891 left out. That missing
   * value appears in IDS_G2.
   */
  public static final int[] IDS_G4 = { 2130968886, 2130968887, 2130968888, 2130968889
      ,2130968890, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896 };
  public static final int[] IDS_R4 = { 2130968873, 2130968874, 2130968875, 2130968876
      ,2130968877, 2130968878, 2130968879, 2130969518, 2130969521, 2130969593
        ,2130969594 };
  public static final int[] IDS_S4 = { 16842766, 16842788, 16843078, 16843486
      ,16843487, 2130969079, 2130969080, 2130969172, 2130969173, 2130969717
        ,2130969718, 2130969719, 2130969720, 2130969721, 2130969725, 2130969726
        ,2130969727, 2130969731, 2130969765, 2130969766, 2130969767, 2130969769 };
  public static final int[] IDS_T4 = { 2130969562, 2130969563, 2130969564 };
  public static final int[] IDS_U4 = { 16843039, 2130968613, 2130968633, 2130968657
      ,2130968660, 2130968661, 2130968970, 2130969350 };
  public static final int[] IDS_d5 = { 16842930, 16843126, 16843131, 16843362
      ,2130969467 };
  public static final int[] IDS_e5 = { 16842960, 2130968864 };
  /**
   * Same contents as IDS_h, entry for entry.
   */
  public static final int[] IDS_f5 = { 16843036, 16843156, 16843157, 16843158
      ,16843532, 16843533 };
  public static final int[] IDS_g5 = { 16843161 };
  public static final int[] IDS_h5 = { 2130968927 };
  public static final int[] IDS_i5 = { 16843044, 16843045, 16843074, 2130969553
      ,2130969569, 2130969612, 2130969613, 2130969615, 2130969722, 2130969723
        ,2130969724, 2130969764, 2130969771, 2130969772 };
  /**
   * Its single value matches the last entry of IDS_I3 and IDS_M3.
   */
  public static final int[] IDS_j5 = { 2130969796 };
  public static final int[] IDS_k5 = { 16842754, 16842994, 16843087 };
  /**
   * Twenty-six entries, running from 2130969616 to 2130969643. The run is unbroken except that
   * 2130969638 and 2130969640 are absent.
   */
  public static final int[] IDS_l5 = { 2130969616, 2130969617, 2130969618, 2130969619
      ,2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625
        ,2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631
        ,2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637
        ,2130969639, 2130969641, 2130969642, 2130969643 };
  public static final int[] IDS_m5 = { 16842901, 16842902, 16842903, 16842904
      ,16842906, 16842907, 16843105, 16843106, 16843107, 16843108
        ,16843692, 16844165, 2130969059, 2130969068, 2130969649, 2130969704 };
  public static final int[] IDS_A5 = { 2130969699 };
  /**
   * Sixty-five entries, ascending. The 2130969518 and 2130969521 pair sits near the end, just
   * before 2130969579.
   */
  public static final int[] IDS_C5 = { 16842766, 16842906, 16843039, 16843071
      ,16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697
        ,2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703
        ,2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902
        ,2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983
        ,2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993
        ,2130968994, 2130968998, 2130969083, 2130969084, 2130969085, 2130969086
        ,2130969092, 2130969093, 2130969094, 2130969095, 2130969443, 2130969444
        ,2130969445, 2130969446, 2130969447, 2130969456, 2130969457, 2130969458
        ,2130969469, 2130969470, 2130969471, 2130969518, 2130969521, 2130969579
        ,2130969580, 2130969581, 2130969582, 2130969583, 2130969606, 2130969607
        ,2130969608 };
  public static final int[] IDS_O6 = { 16842804, 2130968984, 2130968985 };
  /**
   * Thirty entries, ascending. It shares the run 2130968867 to 2130968872 with IDS_a.
   */
  public static final int[] IDS_S6 = { 16842927, 16843072, 2130968711, 2130968801
      ,2130968802, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871
        ,2130968872, 2130969287, 2130969288, 2130969351, 2130969361, 2130969407
        ,2130969408, 2130969467, 2130969601, 2130969603, 2130969604, 2130969738
        ,2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747
        ,2130969749, 2130969750 };
  public static final int[] IDS_T6 = { 16842804, 16842904, 16842965, 16842998
      ,16843071, 16843072, 16843087, 2130968660 };
  public static final int[] IDS_U6 = { 16843552, 16843553, 16843554, 16843555
      ,16843556, 16843557, 16843558, 16843559, 16843560, 16843770
        ,16843840, 2130969774 };
  public static final int[] IDS_V6 = { 16842960, 2130968650, 2130968860, 2130968861
      ,2130968965, 2130969183, 2130969396, 2130969448, 2130969577, 2130969775
        ,2130969777 };
  public static final int[] IDS_W6 = { 2130968864, 2130969493, 2130969494, 2130969495
      ,2130969496 };
  public static final int[] IDS_X6 = { 16842752, 16842970, 2130969434, 2130969437
      ,2130969714 };
  /**
   * All three of its entries also occur in IDS_G2.
   */
  public static final int[] IDS_Y6 = { 16842964, 2130968660, 2130968661 };
  public static final int[] IDS_Z6 = { 16842948 };
  /**
   * Three entries. Its first, 16842960, is also in IDS_i, IDS_e5, IDS_f4 and IDS_V6, among others,
   * and its second, 16842994, is the first entry of IDS_g.
   */
  public static final int[] IDS_a7 = { 16842960, 16842994, 16842995 };

}
