/*
 * Drawing interface. Implementors supply the abstract draw calls, and the static helpers fill
 * defaulted arguments from a mask before delegating to them. Sizes and positions travel as two
 * floats packed into one long, so a default size is the space left from an offset to the scope's
 * size d().
 */
package r0;

import H0.K_2;

import f1.m_2;

import p0.F_2;
import p0.M_2;
import p0.k_2;
import p0.n_2;

public interface d_2 extends f1.c_2 {
    // The static helpers below fill in default arguments selected by the bit mask.
    static void E(d_2 scope, F_2 path, n_2 brush, float alpha, h_2 style, int mask) {
        // Flag 4 forces alpha 1, flag 8 the style g_2.a, and the last argument is 3 under flag
        // 0x20, else 0.
        scope.h0(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? g_2.a : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void G(d_2 scope, long color, long start, long end, float strokeWidth, int cap, int blendMode, int mask) {
        // Only cap (0 under flag 0x10) and blendMode (3 under flag 0x100) are defaulted;
        // everything else passes through.
        scope.i0(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : cap, (mask & 0x100) != 0 ? 3 : blendMode);
    }

    static void I(d_2 scope, p0.g_2 path, long color, h_2 style, int mask) {
        scope.f(path, color, (mask & 8) != 0 ? g_2.a : style);
    }

    static void L(K_2 drawScope, M_2 brush, long topLeft, long size, long cornerRadius, e_2 style, int mask) {
        // The offset is settled first, so a size defaulted by flag 4 is measured from it. With
        // flag 2 also set, the offset is 0 and the size equals e.d(). Alpha is always 1 here.
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        drawScope.h(brush, offset, (mask & 4) != 0 ? t0(drawScope.e.d(), offset) : size, cornerRadius, 1.0F,
                (mask & 0x20) != 0 ? g_2.a : style);
    }

    static void T(d_2 scope, long color, long topLeft, long size, float alpha, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        // Example: a top-left of (10, 5) with scope size (100, 50) and flag 4 set gives size (90,
        // 45).
        scope.d0(color, offset, (mask & 4) != 0 ? t0(scope.d(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha,
                (mask & 0x40) != 0 ? 3 : 0);
    }

    static void U(d_2 scope, long color, float radius, long center, int blendMode, int mask) {
        // Flag 2 makes the radius half of o0.d_2.c(d()), and flag 4 makes the center S().
        scope.C((mask & 2) != 0 ? o0.d_2.c(scope.d()) / 2.0F : radius, (mask & 0x40) != 0 ? 3 : blendMode, color,
                (mask & 4) != 0 ? scope.S() : center);
    }

    static void X(d_2 scope, long color, long topLeft, long size, long cornerRadius, e_2 style, int mask) {
        // Only topLeft is defaulted; size, cornerRadius and style always pass through.
        scope.K(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    static void g(d_2 scope, p0.e_2 image, long srcSize, long dstSize, float alpha, k_2 colorFilter,
            int filterQuality, int mask) {
        // The source offset is always 0. Flag 0x10 draws at srcSize, 0x20 uses alpha 1, and 0x200
        // sets filter quality to 1.
        scope.z(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
                colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void r0(d_2 scope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft,
            long size, float alpha, h_2 style, int mask) {
        // topLeft is reset before the call, so a size defaulted by flag 0x20 is measured from the
        // zero offset.
        if ((mask & 0x10) != 0) {
            topLeft = 0L;
        }
        scope.u0(color, startAngle, sweepAngle, useCenter, topLeft, (mask & 0x20) != 0 ? t0(scope.d(), topLeft) : size,
                (mask & 0x40) != 0 ? 1.0F : alpha, (mask & 0x80) != 0 ? g_2.a : style);
    }

    // Component-wise difference of two packed float pairs (high 32 bits first, low 32 bits second).
    static long t0(long size, long offset) {
        float x = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    void C(float radius, int blendMode, long color, long center);

    void K(long color, long topLeft, long size, long cornerRadius, e_2 style);

    default long S() {
        return m4.c_2.e(y().z());
    }

    default long d() {
        return y().z();
    }

    void d0(long color, long topLeft, long size, float alpha, int blendMode);

    void f(p0.g_2 path, long color, e_2 style);

    m_2 getLayoutDirection();

    void h0(F_2 path, n_2 brush, float alpha, e_2 style, int blendMode);

    void i0(long color, long start, long end, float strokeWidth, int cap, int blendMode);

    void u0(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha,
            e_2 style);

    D2.m_2 y();

    void z(p0.e_2 image, long srcOffset, long srcSize, long dstSize, float alpha, k_2 colorFilter, int filterQuality);
}
