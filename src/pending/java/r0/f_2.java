/*
 * A shared implementation of p_2 in which each of its nineteen methods throws
 * UnsupportedOperationException without reading its arguments or changing any state. It can be
 * passed wherever a p_2 is required, but any call on it fails at runtime, so code holding it must
 * not invoke its methods.
 */
package r0;

import C.x_2;

import p0.F_2;
import p0.p_2;

public final class f_2 implements p_2 {
    /**
     * Shared instance; the class holds no state, so one instance serves every caller.
     */
    public static final f_2 a = new f_2();

    @Override
    public final void a(F_2 path, x_2 paint) {
        // Throws with no message, so a caller that catches it gets no detail about which method
        // was reached.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(F_2 path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(p0.e_2 image, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(long start, long end, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(float left, float top, float right, float bottom, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(p0.e_2 image, long srcOffset, long srcSize, long dstSize, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float left, float top, float right, float bottom, float radiusX, float radiusY, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        // Even the no-argument methods throw, so no call on this object ever returns normally.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(float radius, long center, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
            boolean useCenter, x_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(float[] matrix) {
        // The matrix array is neither read nor modified before the throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(o0.b_2 bounds, x_2 paint) {
        // The last of the nineteen methods also ignores bounds and paint and throws.
        throw new UnsupportedOperationException();
    }
}
