package app.refresh;

import I0.U_2;

import T.C0_2;
import T.E0_2;
import T.t2_2;

import W.R0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apps.adrcotfas.goodtime.R;

import java.util.ArrayList;

import app.sheet.t0_2;

/**
 * One lambda class serves three section headers. Kind 0 is focus, 1 is timer style, and any other
 * value is notifications.
 */
public final class SettingsSectionContent implements p4.e_2 {

    public static final SettingsSectionContent focus = new SettingsSectionContent(0);

    public static final SettingsSectionContent timerStyle = new SettingsSectionContent(1);

    public static final SettingsSectionContent notifications = new SettingsSectionContent(2);

    public final int kind;

    public SettingsSectionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    W.o_2 composerImpl;
                    // If the low two bits of the changed flags equal 2 and composerImpl.x() is
                    // true, the body is skipped via N(). Any other combination emits it again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (W.o_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.c_2.n(i0.o_2.a, 24);
                        R0_2 localColorScheme = E0_2.a;
                        // The tint color is read from the color scheme each time this body runs,
                        // not stored.
                        long color = ((C0_2) ((W.o_2) composer).k(localColorScheme)).s;
                        p0.k_2 colorFilter = new p0.k_2(5, color);
                        t0_2.e(o4.a_2.L(composer, R.drawable.ic_status_goodtime),
                                u2.y_2.b0(composer, R.string.stats_focus), modifier, null, null, 0.0F, colorFilter,
                                composer, 384, 56);
                    }
                    return b4.z_2.a;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    W.o_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (W.o_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        // This uses the same modifier call as the notifications header.
                        Modifier modifier = androidx.compose.foundation.layout.b_2.l(i0.o_2.a, 0.0F, 12, 1);
                        v0.f_2 icon = r4.a_2.e;
                        // Builds the palette icon once and caches it.
                        if (icon == null) {
                            float size = (float) 24.0;
                            v0.e_2 builder = new v0.e_2("ColorPalette", size, size, 24.0F, 24.0F, 0L, 0, false,
                                    224);
                            p0.M_2 boundsFill = new p0.M_2(p0.G_2.d(4278190080L));
                            // 32 is only the initial capacity; the list grows if more nodes are
                            // added.
                            ArrayList boundsPath = new ArrayList<>(32);
                            boundsPath.add(new v0.n_2(0.0F, 0.0F));
                            boundsPath.add(new v0.t_2(24.0F));
                            boundsPath.add(new v0.z_2(24.0F));
                            boundsPath.add(new v0.t_2(-24.0F));
                            // One shared close node is reused by every path below that needs one.
                            v0.j close = v0.j.c;
                            boundsPath.add(close);
                            v0.e_2.a(builder, boundsPath, boundsFill, 0.0F, 0.0F, 0.0F, 0, 4.0F);
                            // All fills after the first use the same color value, each in its own
                            // M_2 instance.
                            p0.M_2 paletteFill = new p0.M_2(p0.G_2.d(4280491808L));
                            // The first subpath begins at (19.54, 5.08), and the h call just
                            // before j() ends at that same point.
                            K2.c_2 palettePath = U_2.f(19.54F, 5.08F);
                            palettePath.h(10.61F, 10.61F, false, false, 11.91F, 2.0F);
                            palettePath.n(0.0F);
                            palettePath.i(10.0F, 10.0F, false, false, -0.05F, 20.0F);
                            palettePath.n(0.0F);
                            palettePath.i(2.58F, 2.58F, false, false, 2.53F, -1.89F);
                            palettePath.i(2.52F, 2.52F, false, false, -0.57F, -2.28F);
                            palettePath.i(0.5F, 0.5F, false, true, 0.37F, -0.83F);
                            palettePath.n(1.65F);
                            palettePath.h(6.15F, 6.15F, false, false, 22.0F, 11.33F);
                            palettePath.h(8.48F, 8.48F, false, false, 19.54F, 5.08F);
                            palettePath.j();
                            // The second subpath begins at (15.88, 15.0), and the h call before
                            // j() returns to it.
                            palettePath.q(15.88F, 15.0F);
                            palettePath.m(14.23F);
                            palettePath.i(2.49F, 2.49F, false, false, -1.87F, 4.15F);
                            palettePath.i(0.49F, 0.49F, false, true, 0.12F, 0.49F);
                            palettePath.l(-0.05F, 0.21F, -0.28F, 0.34F, -0.59F, 0.36F);
                            palettePath.i(8.0F, 8.0F, false, true, -7.82F, -9.11F);
                            palettePath.h(8.1F, 8.1F, false, true, 11.92F, 4.0F);
                            palettePath.m(12.0F);
                            palettePath.i(8.47F, 8.47F, false, true, 6.1F, 2.48F);
                            palettePath.h(6.5F, 6.5F, false, true, 20.0F, 11.25F);
                            palettePath.h(4.17F, 4.17F, false, true, 15.88F, 15.0F);
                            palettePath.j();
                            v0.e_2.a(builder, palettePath.a, paletteFill, 1.0F, 1.0F, 0.0F, 0, 4.0F);
                            p0.M_2 topDotFill = new p0.M_2(p0.G_2.d(4280491808L));
                            ArrayList topDotPath = new ArrayList<>(32);
                            // This path starts at (12, 6.5). The two arcs of radius 1.5 have
                            // horizontal offsets of +3 and -3, so the path ends where the first
                            // arc began.
                            topDotPath.add(new v0.n_2(12.0F, 6.5F));
                            topDotPath.add(new v0.v_2(-1.5F, 0.0F));
                            topDotPath.add(new v0.r_2(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                            topDotPath.add(new v0.r_2(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                            v0.e_2.a(builder, topDotPath, topDotFill, 1.0F, 1.0F, 0.0F, 0, 4.0F);
                            p0.M_2 rightDotFill = new p0.M_2(p0.G_2.d(4280491808L));
                            ArrayList rightDotPath = new ArrayList<>(32);
                            // The right, left and lower dots each start at a point, and their
                            // final i_2 node names that same point before close.
                            rightDotPath.add(new v0.n_2(15.25F, 7.2F));
                            rightDotPath.add(new v0.r_2(1.5F, 1.5F, 0.0F, true, false, 2.05F, 0.55F));
                            rightDotPath.add(new v0.i_2(1.5F, 1.5F, 0.0F, false, false, 15.25F, 7.2F));
                            rightDotPath.add(close);
                            v0.e_2.a(builder, rightDotPath, rightDotFill, 1.0F, 1.0F, 0.0F, 0, 4.0F);
                            p0.M_2 leftDotFill = new p0.M_2(p0.G_2.d(4280491808L));
                            ArrayList leftDotPath = new ArrayList<>(32);
                            leftDotPath.add(new v0.n_2(8.75F, 7.2F));
                            leftDotPath.add(new v0.i_2(1.5F, 1.5F, 0.0F, true, false, 9.3F, 9.25F));
                            leftDotPath.add(new v0.i_2(1.5F, 1.5F, 0.0F, false, false, 8.75F, 7.2F));
                            leftDotPath.add(close);
                            v0.e_2.a(builder, leftDotPath, leftDotFill, 1.0F, 1.0F, 0.0F, 0, 4.0F);
                            p0.M_2 lowerDotFill = new p0.M_2(p0.G_2.d(4280491808L));
                            ArrayList lowerDotPath = new ArrayList<>(32);
                            lowerDotPath.add(new v0.n_2(6.16F, 11.26F));
                            lowerDotPath.add(new v0.r_2(1.5F, 1.5F, 0.0F, true, false, 2.08F, 0.4F));
                            lowerDotPath.add(new v0.i_2(1.49F, 1.49F, 0.0F, false, false, 6.16F, 11.26F));
                            lowerDotPath.add(close);
                            v0.e_2.a(builder, lowerDotPath, lowerDotFill, 1.0F, 1.0F, 0.0F, 0, 4.0F);
                            // The cache is written only after b() finishes, so a partly built icon
                            // is never stored.
                            icon = builder.b();
                            r4.a_2.e = icon;
                        }
                        t2_2.a(icon, u2.y_2.b0(composer, R.string.settings_timer_style_title), modifier, 0L, composer,
                                384, 8);
                    }
                    return b4.z_2.a;
                }
            // Any kind other than 0 or 1 lands here.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    W.o_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (W.o_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        Modifier modifier = androidx.compose.foundation.layout.b_2.l(i0.o_2.a, 0.0F, 12, 1);
                        // This icon comes from E5.c_2.q() on each run and is not cached here.
                        t2_2.a(E5.c_2.q(), u2.y_2.b0(composer, R.string.settings_notifications_title), modifier, 0L,
                                composer, 384, 8);
                    }
                    return b4.z_2.a;
                }
        }
    }
}
