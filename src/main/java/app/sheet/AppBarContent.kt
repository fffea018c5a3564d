/*
 * Supplies the content of eight app-bar slots as composable lambdas: each instance holds a fixed
 * index, and invoke uses it to draw one icon with a localized description or, for index 1, a title
 * in the theme's titleLarge style. Each slot first checks whether the composer may skip the group;
 * if it may not, the slot fetches or builds its vector and hands it to IconComposable. Five
 * vectors (menu, pie chart, sync, settings, heart) are built here on first use and kept in static
 * fields on MenuIcons, AppIcons and ExtraIcons, so each is built only while its field is still
 * null. The file-level suppression lets the file refer to declarations that are otherwise not
 * visible from this package.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.sheet

import about.AboutIcons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.apps.adrcotfas.goodtime.R

import icons.AppIcons

import java.util.ArrayList

import menu.MenuIcons

import moreicons.ExtraIcons

import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * The opt-in covers calls to Composer.consume, which the runtime marks as internal API and which
 * the title slot uses to read the typography.
 */
@OptIn(InternalComposeApi::class)
class AppBarContent : Function2<Any?, Any?, Any?> {

    /**
     * The index is not checked: 0 to 6 each pick their own slot, and every other value, 7
     * included, falls to the heart branch.
     */
    constructor(index: Int) {
        this.index = index;
    }

    /**
     * These eight shared instances are the only ones created here. Each name's index must match
     * the branch in invoke that draws it; for example, SETTINGS_ICON uses 5, which routes to
     * drawSettings.
     */
    companion object {
        @JvmField val MENU_ICON = AppBarContent(0);
        @JvmField val TIME_PROFILES_TITLE = AppBarContent(1);
        @JvmField val LABELS_ICON = AppBarContent(2);
        @JvmField val STATS_ICON = AppBarContent(3);
        @JvmField val BACKUP_ICON = AppBarContent(4);
        @JvmField val SETTINGS_ICON = AppBarContent(5);
        @JvmField val ABOUT_ICON = AppBarContent(6);
        @JvmField val SUPPORT_ICON = AppBarContent(7);
    }

    /**
     * The constructor sets this once and every invoke reads it. It is the instance's only state,
     * so two instances with the same index draw the same content.
     */
    @JvmField val index: Int

    /**
     * The runtime calls this with the current Composer and an Int of changed flags, both typed as
     * Any?. A composer of any other type, or flags that are not a Number, fail the cast with
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The index picks exactly one branch, and none falls through, since each ends in its own
        // return.
        when (index) {
            0 -> {
                val currentComposer = composer as Composer
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped and its earlier output kept, so no icon is looked
                // up, built or drawn. For example, flags 6 give 6 and 3 = 2 and may skip, while
                // flags 3 give 3 and are drawn again.
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // The icon is built once and cached
                    var icon = MenuIcons.menuIcon;
                    // Only a null field triggers the build below. Once the vector is stored at the
                    // end of this block, later calls and recompositions reuse that same instance.
                    if (icon == null) {
                        val size = 24.0.toFloat()
                        // The icon defaults to 24 by 24 dp and its viewport is also 24 units, so
                        // one path unit is one dp at the default size.
                        val builder = ImageVector.Builder("Menu2", size.dp, size.dp, 24.0F, 24.0F);
                        val backgroundFill = SolidColor(Color(4278190080L));
                        val backgroundNodes = ArrayList<PathNode>(32);
                        // This is a square over the whole 24-unit viewport, traced from (24,24)
                        // left 24, up 24 and right 24 before closing.
                        backgroundNodes.add(MoveTo(24.0F, 24.0F));
                        backgroundNodes.add(RelativeLineTo(-24.0F, -0.0F));
                        backgroundNodes.add(RelativeLineTo(-0.0F, -24.0F));
                        backgroundNodes.add(RelativeLineTo(24.0F, -0.0F));
                        backgroundNodes.add(Close);
                        // With fill and stroke alpha both 0 the square paints nothing, while every
                        // later path uses alpha 1.
                        builder.addPath(backgroundNodes, fill = backgroundFill, fillAlpha = 0.0F, strokeAlpha = 0.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val dotFill = SolidColor(Color(4280491808L));
                        val dotNodes = ArrayList<PathNode>(32);
                        // The dot starts at (4,12) and steps to (3,12), then two radius-1 arcs go
                        // to (5,12) and back, which together trace a full circle of radius 1
                        // centred at (4,12).
                        dotNodes.add(MoveTo(4.0F, 12.0F));
                        dotNodes.add(RelativeMoveTo(-1.0F, 0.0F));
                        dotNodes.add(RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                        dotNodes.add(RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                        builder.addPath(dotNodes, fill = dotFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val middleFill = SolidColor(Color(4280491808L));
                        val middleLine = PathBuilder();
                        // The middle bar is a rounded rectangle from x 7 to 21 and y 11 to 13.
                        // With corner radius 0.94 its straight edges stop 0.94 short of each end,
                        // for example 7 + 0.94 = 7.94 and 21 - 0.94 = 20.06.
                        middleLine.moveTo(7.94F, 11.0F);
                        middleLine.lineTo(20.06F, 11.0F);
                        middleLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 21.0F, 11.94F);
                        // The right edge is only 0.12 long, from 11.94 to 12.06, because the two
                        // corners use 1.88 of the bar's height of 2.
                        middleLine.lineTo(21.0F, 12.06F);
                        middleLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 20.06F, 13.0F);
                        middleLine.lineTo(7.94F, 13.0F);
                        middleLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 7.0F, 12.06F);
                        middleLine.lineTo(7.0F, 11.94F);
                        middleLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 7.94F, 11.0F);
                        middleLine.close();
                        builder.addPath(middleLine.nodes, fill = middleFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val bottomFill = SolidColor(Color(4280491808L));
                        val bottomLine = PathBuilder();
                        // The bottom bar spans x 3 to 21 at y 16 to 18, so it starts 4 units
                        // further left than the middle bar.
                        bottomLine.moveTo(3.94F, 16.0F);
                        bottomLine.lineTo(20.06F, 16.0F);
                        bottomLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 21.0F, 16.94F);
                        bottomLine.lineTo(21.0F, 17.06F);
                        bottomLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 20.06F, 18.0F);
                        bottomLine.lineTo(3.94F, 18.0F);
                        bottomLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 3.0F, 17.06F);
                        bottomLine.lineTo(3.0F, 16.94F);
                        bottomLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 3.94F, 16.0F);
                        bottomLine.close();
                        builder.addPath(bottomLine.nodes, fill = bottomFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val topFill = SolidColor(Color(4280491808L));
                        val topLine = PathBuilder();
                        // The top bar has the bottom bar's shape moved up by 10 units, to y 6 to
                        // 8.
                        topLine.moveTo(3.94F, 6.0F);
                        topLine.lineTo(20.06F, 6.0F);
                        topLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 21.0F, 6.94F);
                        topLine.lineTo(21.0F, 7.06F);
                        topLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 20.06F, 8.0F);
                        topLine.lineTo(3.94F, 8.0F);
                        topLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 3.0F, 7.06F);
                        topLine.lineTo(3.0F, 6.94F);
                        topLine.arcTo(0.94F, 0.94F, 0.0F, false, true, 3.94F, 6.0F);
                        topLine.close();
                        builder.addPath(topLine.nodes, fill = topFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        // Build turns the collected paths into an ImageVector, and storing it in
                        // the static field is what keeps the next call from rebuilding it.
                        icon = builder.build();
                        MenuIcons.menuIcon = icon;
                    }
                    (IconComposable as ComposableLambda).invoke(icon, stringResource(currentComposer, R.string.main_open_app_menu), currentComposer, 0);
                }
                // The slot's result is always Unit, since its content is emitted through the
                // composer rather than returned.
                return Unit;
            }
            1 -> {
                val currentComposer = composer as Composer
                // The same skip rule as the menu slot applies here, so nothing below runs when the
                // group is skipped, including the string lookup.
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // The title string is read through the composer's LocalContext each time this
                    // slot runs, so it follows that context's current resources.
                    val title = stringResource(currentComposer, R.string.tutorial_time_profiles)
                    // The style is the titleLarge entry of whichever Typography is currently
                    // provided to LocalTypography, read through consume.
                    val typographyLocal = LocalTypography
                    (TextComposable as ComposableLambda).invoke(title,
                            (currentComposer.consume(typographyLocal) as Typography).titleLarge,
                            currentComposer, 0);
                }
                return Unit;
            }
            // Index 2 builds no vector here; its icon comes from AppIcons.labelsIcon() on each run
            // that is not skipped.
            2 -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    (IconComposable as ComposableLambda).invoke(AppIcons.labelsIcon(), stringResource(currentComposer, R.string.labels_title), currentComposer, 0);
                }
                return Unit;
            }
            3 -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // The pie-chart vector is cached in a static field on AppIcons and
                    // follows the same build-once-when-null rule.
                    var icon = AppIcons.pieChartIcon;
                    if (icon == null) {
                        val size = 24.0.toFloat()
                        // The vector is named PieChart, with the same 24 dp size and 24-unit
                        // viewport as the menu icon.
                        val builder = ImageVector.Builder("PieChart", size.dp, size.dp, 24.0F, 24.0F);
                        val backgroundFill = SolidColor(Color(4278190080L));
                        val backgroundNodes = ArrayList<PathNode>(32);
                        // This background square starts at (0,0) and is traced right, down and
                        // left before closing, and like the menu's it is added with zero alphas.
                        backgroundNodes.add(MoveTo(0.0F, 0.0F));
                        backgroundNodes.add(RelativeHorizontalTo(24.0F));
                        backgroundNodes.add(RelativeVerticalTo(24.0F));
                        backgroundNodes.add(RelativeHorizontalTo(-24.0F));
                        // Close is a single object, so this local holds the same value, and the
                        // ring path reuses it at its end.
                        val close = Close;
                        backgroundNodes.add(close);
                        builder.addPath(backgroundNodes, fill = backgroundFill, fillAlpha = 0.0F, strokeAlpha = 0.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val sliceFill = SolidColor(Color(4280491808L));
                        // The wedge runs from (13,2) through a radius-1 corner to (12,3), down 8
                        // to (12,11), through a corner to (13,12), right 8 to (21,12), through a
                        // corner to (22,11), then along a radius-9 arc back to (13,2), giving a
                        // quarter with rounded inner corners.
                        val slice = PathBuilder().moveTo(13.0F, 2.0F);
                        slice.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -1.0F, 1.0F);
                        slice.verticalLineToRelative(8.0F);
                        slice.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 1.0F, 1.0F);
                        slice.horizontalLineToRelative(8.0F);
                        slice.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 1.0F, -1.0F);
                        slice.arcTo(9.0F, 9.0F, 0.0F, false, false, 13.0F, 2.0F);
                        slice.close();
                        // A second subpath in the same path goes from (14,10) up to (14,4.07),
                        // along a radius-7 arc to (19.93,10), then closes along y = 10.
                        slice.moveTo(14.0F, 10.0F);
                        slice.lineTo(14.0F, 4.07F);
                        slice.arcTo(7.0F, 7.0F, 0.0F, false, true, 19.93F, 10.0F);
                        slice.close();
                        builder.addPath(slice.nodes, fill = sliceFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val pieFill = SolidColor(Color(4280491808L));
                        val pieNodes = ArrayList<PathNode>(32);
                        // The ring is a radius-1 end cap, a large radius-8 arc to (9.33,4.46), a
                        // second cap, a large radius-10 arc back round to (21.43,15.33), and a
                        // last cap to the start, leaving the top-right open where the wedge sits.
                        pieNodes.add(MoveTo(20.82F, 14.06F));
                        pieNodes.add(RelativeArcTo(1.0F, 1.0F, 0.0F, false, false, -1.28F, 0.61F));
                        pieNodes.add(ArcTo(8.0F, 8.0F, 0.0F, true, true, 9.33F, 4.46F));
                        pieNodes.add(RelativeArcTo(1.0F, 1.0F, 0.0F, false, false, -0.66F, -1.89F));
                        pieNodes.add(ArcTo(10.0F, 10.0F, 0.0F, true, false, 21.43F, 15.33F));
                        pieNodes.add(ArcTo(1.0F, 1.0F, 0.0F, false, false, 20.82F, 14.06F));
                        pieNodes.add(close);
                        builder.addPath(pieNodes, fill = pieFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        // The result is stored in AppIcons.pieChartIcon, the field checked above,
                        // so the wedge and ring are built only while that field is null.
                        icon = builder.build();
                        AppIcons.pieChartIcon = icon;
                    }
                    (IconComposable as ComposableLambda).invoke(icon, stringResource(currentComposer, R.string.stats_title), currentComposer, 0);
                }
                return Unit;
            }
            4 -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    // The sync vector is cached on ExtraIcons rather than AppIcons, and this
                    // branch reads and writes it through syncIcon.
                    var icon = ExtraIcons.syncIcon;
                    if (icon == null) {
                        val size = 24.0.toFloat()
                        val builder = ImageVector.Builder("Sync", size.dp, size.dp, 24.0F, 24.0F);
                        val backgroundFill = SolidColor(Color(4278190080L));
                        val backgroundNodes = ArrayList<PathNode>(32);
                        backgroundNodes.add(MoveTo(0.0F, 0.0F));
                        backgroundNodes.add(RelativeHorizontalTo(24.0F));
                        backgroundNodes.add(RelativeVerticalTo(24.0F));
                        backgroundNodes.add(RelativeHorizontalTo(-24.0F));
                        backgroundNodes.add(Close);
                        builder.addPath(backgroundNodes, fill = backgroundFill, fillAlpha = 0.0F, strokeAlpha = 0.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val upperFill = SolidColor(Color(4280491808L));
                        // The upper arrow's shaft is an outer radius-9.22 arc from (20.11,7.82) to
                        // (3.53,8.66) and an inner arc back through (12.07,5). Its arrowhead is
                        // made of short lines and small arcs between x 16 and 22 on the right.
                        val upperArrow = PathBuilder().moveTo(21.66F, 10.37F);
                        upperArrow.arcToRelative(0.62F, 0.62F, 0.0F, false, false, 0.07F, -0.19F);
                        upperArrow.lineToRelative(0.75F, -4.0F);
                        upperArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -2.0F, -0.36F);
                        upperArrow.lineToRelative(-0.37F, 2.0F);
                        upperArrow.arcToRelative(9.22F, 9.22F, 0.0F, false, false, -16.58F, 0.84F);
                        upperArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 0.55F, 1.3F);
                        upperArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 1.31F, -0.55F);
                        upperArrow.arcTo(7.08F, 7.08F, 0.0F, false, true, 12.07F, 5.0F);
                        upperArrow.arcToRelative(7.17F, 7.17F, 0.0F, false, true, 6.24F, 3.58F);
                        upperArrow.lineToRelative(-1.65F, -0.27F);
                        upperArrow.arcToRelative(1.0F, 1.0F, 0.0F, true, false, -0.32F, 2.0F);
                        upperArrow.lineToRelative(4.25F, 0.71F);
                        upperArrow.horizontalLineToRelative(0.16F);
                        upperArrow.arcToRelative(0.93F, 0.93F, 0.0F, false, false, 0.34F, -0.06F);
                        upperArrow.arcToRelative(0.33F, 0.33F, 0.0F, false, false, 0.1F, -0.06F);
                        upperArrow.arcToRelative(0.78F, 0.78F, 0.0F, false, false, 0.2F, -0.11F);
                        upperArrow.lineToRelative(0.08F, -0.1F);
                        upperArrow.arcToRelative(1.07F, 1.07F, 0.0F, false, false, 0.14F, -0.16F);
                        upperArrow.arcTo(0.58F, 0.58F, 0.0F, false, false, 21.66F, 10.37F);
                        upperArrow.close();
                        builder.addPath(upperArrow.nodes, fill = upperFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val lowerFill = SolidColor(Color(4280491808L));
                        // The lower arrow starts at (19.88,14.07) and follows an inner arc through
                        // (11.93,19). It then draws the head's lines between x 2 and 8 on the
                        // left, and returns along an outer radius-9.22 arc across the bottom.
                        val lowerArrow = PathBuilder().moveTo(19.88F, 14.07F);
                        lowerArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -1.31F, 0.56F);
                        lowerArrow.arcTo(7.08F, 7.08F, 0.0F, false, true, 11.93F, 19.0F);
                        lowerArrow.arcToRelative(7.17F, 7.17F, 0.0F, false, true, -6.24F, -3.58F);
                        lowerArrow.lineToRelative(1.65F, 0.27F);
                        lowerArrow.lineToRelative(0.16F, 0.0F);
                        lowerArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 0.16F, -2.0F);
                        lowerArrow.lineTo(3.41F, 13.0F);
                        lowerArrow.arcToRelative(0.91F, 0.91F, 0.0F, false, false, -0.33F, 0.0F);
                        lowerArrow.horizontalLineTo(3.0F);
                        lowerArrow.arcToRelative(1.15F, 1.15F, 0.0F, false, false, -0.32F, 0.14F);
                        lowerArrow.lineToRelative(0.0F, 0.0F);
                        lowerArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -0.18F, 0.18F);
                        lowerArrow.lineToRelative(-0.09F, 0.1F);
                        lowerArrow.arcToRelative(0.84F, 0.84F, 0.0F, false, false, -0.07F, 0.19F);
                        lowerArrow.arcToRelative(0.44F, 0.44F, 0.0F, false, false, -0.07F, 0.17F);
                        lowerArrow.lineToRelative(-0.75F, 4.0F);
                        lowerArrow.arcTo(1.0F, 1.0F, 0.0F, false, false, 2.32F, 19.0F);
                        lowerArrow.lineToRelative(0.18F, 0.0F);
                        lowerArrow.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 1.0F, -0.82F);
                        lowerArrow.lineToRelative(0.37F, -2.0F);
                        lowerArrow.arcToRelative(9.22F, 9.22F, 0.0F, false, false, 16.58F, -0.83F);
                        lowerArrow.arcTo(1.0F, 1.0F, 0.0F, false, false, 19.88F, 14.07F);
                        lowerArrow.close();
                        builder.addPath(lowerArrow.nodes, fill = lowerFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        // The vector is stored in ExtraIcons.syncIcon so that later runs skip
                        // building both arrows.
                        icon = builder.build();
                        ExtraIcons.syncIcon = icon;
                    }
                    (IconComposable as ComposableLambda).invoke(icon, stringResource(currentComposer, R.string.backup_and_restore_title), currentComposer, 0);
                }
                return Unit;
            }
            5 -> {
                // Settings is drawn by a separate method that makes its own skip check; the flags
                // are unboxed to Int here, and that method's Unit result becomes this slot's
                // return value.
                return drawSettings(composer as Composer, (changed as Number).toInt());
            }
            // Index 6 takes its vector from AboutIcons.infoIcon() on each run that is not skipped
            // and builds nothing here.
            6 -> {
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    (IconComposable as ComposableLambda).invoke(AboutIcons.infoIcon(), stringResource(currentComposer, R.string.about_and_feedback_title), currentComposer, 0);
                }
                return Unit;
            }
            else -> {
                // This branch is reached by index 7 and by any index outside 0 to 7, so an
                // out-of-range index still draws the heart.
                val currentComposer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd();
                } else {
                    var icon = ExtraIcons.heartIcon;
                    if (icon == null) {
                        val size = 24.0.toFloat()
                        val builder = ImageVector.Builder("Heart", size.dp, size.dp, 24.0F, 24.0F);
                        val backgroundFill = SolidColor(Color(4278190080L));
                        val backgroundNodes = ArrayList<PathNode>(32);
                        backgroundNodes.add(MoveTo(0.0F, 0.0F));
                        backgroundNodes.add(RelativeHorizontalTo(24.0F));
                        backgroundNodes.add(RelativeVerticalTo(24.0F));
                        backgroundNodes.add(RelativeHorizontalTo(-24.0F));
                        backgroundNodes.add(Close);
                        builder.addPath(backgroundNodes, fill = backgroundFill, fillAlpha = 0.0F, strokeAlpha = 0.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        val heartFill = SolidColor(Color(4280491808L));
                        val heart = PathBuilder();
                        // The outer heart starts at the bottom tip (12,21) and takes a small
                        // corner to the left. A line goes up to (3.52,12.93), two radius-5.2x arcs
                        // form the left lobe, and the path passes the notch at (12,6.61) and the
                        // matching right lobe before a line runs back down to the tip.
                        heart.moveTo(12.0F, 21.0F);
                        heart.horizontalLineToRelative(0.0F);
                        heart.arcToRelative(1.0F, 1.0F, 0.0F, false, true, -0.71F, -0.29F);
                        heart.lineTo(3.52F, 12.93F);
                        heart.arcToRelative(5.26F, 5.26F, 0.0F, false, true, 0.0F, -7.4F);
                        heart.arcToRelative(5.24F, 5.24F, 0.0F, false, true, 7.4F, 0.0F);
                        heart.lineTo(12.0F, 6.61F);
                        heart.lineToRelative(1.08F, -1.08F);
                        heart.arcToRelative(5.24F, 5.24F, 0.0F, false, true, 7.4F, 0.0F);
                        heart.arcToRelative(5.26F, 5.26F, 0.0F, false, true, 0.0F, 7.4F);
                        heart.lineToRelative(-7.77F, 7.78F);
                        heart.arcTo(1.0F, 1.0F, 0.0F, false, true, 12.0F, 21.0F);
                        heart.close();
                        // The inner contour starts at (7.22,6), runs round a smaller left lobe to
                        // the lower point at (12,18.58), goes up the right side, and returns
                        // through (9.5,6.94), tracing a contour inside the outer heart.
                        heart.moveTo(7.22F, 6.0F);
                        heart.arcToRelative(3.2F, 3.2F, 0.0F, false, false, -2.28F, 0.94F);
                        heart.arcToRelative(3.24F, 3.24F, 0.0F, false, false, 0.0F, 4.57F);
                        heart.lineTo(12.0F, 18.58F);
                        heart.lineToRelative(7.06F, -7.07F);
                        heart.arcToRelative(3.24F, 3.24F, 0.0F, false, false, 0.0F, -4.57F);
                        heart.arcToRelative(3.32F, 3.32F, 0.0F, false, false, -4.56F, 0.0F);
                        heart.lineToRelative(-1.79F, 1.8F);
                        heart.arcToRelative(1.0F, 1.0F, 0.0F, false, true, -1.42F, 0.0F);
                        heart.lineTo(9.5F, 6.94F);
                        heart.arcTo(3.2F, 3.2F, 0.0F, false, false, 7.22F, 6.0F);
                        heart.close();
                        builder.addPath(heart.nodes, fill = heartFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                        // The heart is built and stored in ExtraIcons.heartIcon, so the null check
                        // above skips this block on later runs.
                        icon = builder.build();
                        ExtraIcons.heartIcon = icon;
                    }
                    (IconComposable as ComposableLambda).invoke(icon, stringResource(currentComposer, R.string.support_development), currentComposer, 0);
                }
                return Unit;
            }
        }
    }

    /**
     * This draws the settings slot for index 5, applying invoke's skip rule to i, the changed
     * flags already unboxed by the caller. It builds and caches the gear in AppIcons.settingsIcon
     * the first time that field is null.
     */
    private fun drawSettings(composer: Composer, i: Int): Unit {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd();
        } else {
            // The icon is built once and cached
            var icon = AppIcons.settingsIcon;
            if (icon == null) {
                val size = 24.0.toFloat()
                val builder = ImageVector.Builder("Settings", size.dp, size.dp, 24.0F, 24.0F);
                val backgroundFill = SolidColor(Color(4278190080L));
                val backgroundNodes = ArrayList<PathNode>(32);
                backgroundNodes.add(MoveTo(0.0F, 0.0F));
                backgroundNodes.add(RelativeHorizontalTo(24.0F));
                backgroundNodes.add(RelativeVerticalTo(24.0F));
                backgroundNodes.add(RelativeHorizontalTo(-24.0F));
                // This is the same shared Close object, and the centre circles below reuse this
                // local to end each subpath.
                val close = Close;
                backgroundNodes.add(close);
                builder.addPath(backgroundNodes, fill = backgroundFill, fillAlpha = 0.0F, strokeAlpha = 0.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                val gearFill = SolidColor(Color(4280491808L));
                // The gear outline starts at (8.61,22) and runs round the teeth, each a pair of
                // straight sides joined by small arcs. It passes corners such as (4.05,6.59),
                // (10.66,2), (21.1,7.8) and (17,21.41) and closes back at the start.
                val gear = PathBuilder().moveTo(8.61F, 22.0F);
                gear.arcToRelative(2.25F, 2.25F, 0.0F, false, true, -1.35F, -0.46F);
                gear.lineTo(5.19F, 20.0F);
                gear.arcToRelative(2.37F, 2.37F, 0.0F, false, true, -0.49F, -3.22F);
                gear.arcToRelative(2.06F, 2.06F, 0.0F, false, false, 0.23F, -1.86F);
                gear.lineToRelative(-0.06F, -0.16F);
                gear.arcToRelative(1.83F, 1.83F, 0.0F, false, false, -1.12F, -1.22F);
                gear.horizontalLineToRelative(0.0F);
                gear.lineToRelative(-0.16F, 0.0F);
                gear.arcToRelative(2.34F, 2.34F, 0.0F, false, true, -1.48F, -2.94F);
                gear.lineToRelative(0.82F, -2.6F);
                gear.arcTo(2.18F, 2.18F, 0.0F, false, true, 4.05F, 6.59F);
                gear.arcToRelative(2.14F, 2.14F, 0.0F, false, true, 1.68F, -0.12F);
                gear.arcToRelative(1.93F, 1.93F, 0.0F, false, false, 1.78F, -0.29F);
                gear.lineToRelative(0.13F, -0.1F);
                gear.arcToRelative(1.94F, 1.94F, 0.0F, false, false, 0.73F, -1.51F);
                gear.verticalLineTo(4.33F);
                gear.arcTo(2.32F, 2.32F, 0.0F, false, true, 10.66F, 2.0F);
                gear.horizontalLineToRelative(2.55F);
                gear.arcToRelative(2.26F, 2.26F, 0.0F, false, true, 1.6F, 0.67F);
                gear.arcToRelative(2.37F, 2.37F, 0.0F, false, true, 0.68F, 1.68F);
                gear.verticalLineToRelative(0.28F);
                gear.arcToRelative(1.76F, 1.76F, 0.0F, false, false, 0.69F, 1.43F);
                gear.lineToRelative(0.11F, 0.08F);
                gear.arcToRelative(1.74F, 1.74F, 0.0F, false, false, 1.59F, 0.26F);
                gear.lineToRelative(0.34F, -0.11F);
                gear.arcTo(2.26F, 2.26F, 0.0F, false, true, 21.1F, 7.8F);
                gear.lineToRelative(0.79F, 2.52F);
                gear.arcToRelative(2.36F, 2.36F, 0.0F, false, true, -1.46F, 2.93F);
                gear.lineToRelative(-0.2F, 0.07F);
                gear.arcTo(1.89F, 1.89F, 0.0F, false, false, 19.0F, 14.6F);
                gear.arcToRelative(2.0F, 2.0F, 0.0F, false, false, 0.25F, 1.65F);
                gear.lineToRelative(0.26F, 0.38F);
                gear.arcToRelative(2.38F, 2.38F, 0.0F, false, true, -0.5F, 3.23F);
                gear.lineTo(17.0F, 21.41F);
                gear.arcToRelative(2.24F, 2.24F, 0.0F, false, true, -3.22F, -0.53F);
                gear.lineToRelative(-0.12F, -0.17F);
                gear.arcToRelative(1.75F, 1.75F, 0.0F, false, false, -1.5F, -0.78F);
                gear.arcToRelative(1.8F, 1.8F, 0.0F, false, false, -1.43F, 0.77F);
                gear.lineToRelative(-0.23F, 0.33F);
                gear.arcTo(2.25F, 2.25F, 0.0F, false, true, 9.0F, 22.0F);
                gear.arcTo(2.0F, 2.0F, 0.0F, false, true, 8.61F, 22.0F);
                gear.close();
                // A second subpath from (4.4,11.62) traces a contour inside the outer one, passing
                // (8.47,20), (17.1,14), (19.2,8.39) and (10.66,4) before closing.
                gear.moveTo(4.4F, 11.62F);
                gear.arcToRelative(3.83F, 3.83F, 0.0F, false, true, 2.38F, 2.5F);
                gear.lineToRelative(0.0F, 0.12F);
                gear.arcToRelative(4.0F, 4.0F, 0.0F, false, true, -0.46F, 3.62F);
                gear.arcToRelative(0.38F, 0.38F, 0.0F, false, false, 0.0F, 0.51F);
                gear.lineTo(8.47F, 20.0F);
                gear.arcToRelative(0.25F, 0.25F, 0.0F, false, false, 0.37F, -0.07F);
                gear.lineToRelative(0.23F, -0.33F);
                gear.arcToRelative(3.77F, 3.77F, 0.0F, false, true, 6.2F, 0.0F);
                gear.lineToRelative(0.12F, 0.18F);
                gear.arcToRelative(0.3F, 0.3F, 0.0F, false, false, 0.18F, 0.12F);
                gear.arcToRelative(0.25F, 0.25F, 0.0F, false, false, 0.19F, -0.05F);
                gear.lineToRelative(2.06F, -1.56F);
                gear.arcToRelative(0.36F, 0.36F, 0.0F, false, false, 0.07F, -0.49F);
                gear.lineToRelative(-0.26F, -0.38F);
                gear.arcTo(4.0F, 4.0F, 0.0F, false, true, 17.1F, 14.0F);
                gear.arcToRelative(3.92F, 3.92F, 0.0F, false, true, 2.49F, -2.61F);
                gear.lineToRelative(0.2F, -0.07F);
                gear.arcToRelative(0.34F, 0.34F, 0.0F, false, false, 0.19F, -0.44F);
                gear.lineTo(19.2F, 8.39F);
                gear.arcTo(0.35F, 0.35F, 0.0F, false, false, 19.0F, 8.2F);
                gear.arcToRelative(0.21F, 0.21F, 0.0F, false, false, -0.19F, 0.0F);
                gear.lineToRelative(-0.34F, 0.11F);
                gear.arcToRelative(3.74F, 3.74F, 0.0F, false, true, -3.43F, -0.57F);
                gear.lineTo(15.0F, 7.65F);
                gear.arcToRelative(3.76F, 3.76F, 0.0F, false, true, -1.49F, -3.0F);
                gear.verticalLineTo(4.34F);
                gear.arcToRelative(0.37F, 0.37F, 0.0F, false, false, -0.1F, -0.26F);
                gear.arcTo(0.31F, 0.31F, 0.0F, false, false, 13.2F, 4.0F);
                gear.horizontalLineTo(10.66F);
                gear.arcToRelative(0.31F, 0.31F, 0.0F, false, false, -0.29F, 0.33F);
                gear.verticalLineToRelative(0.25F);
                gear.arcTo(3.9F, 3.9F, 0.0F, false, true, 8.85F, 7.67F);
                gear.lineToRelative(-0.13F, 0.1F);
                gear.arcToRelative(3.91F, 3.91F, 0.0F, false, true, -3.63F, 0.59F);
                gear.arcToRelative(0.22F, 0.22F, 0.0F, false, false, -0.14F, 0.0F);
                gear.arcToRelative(0.28F, 0.28F, 0.0F, false, false, -0.12F, 0.15F);
                gear.lineTo(4.0F, 11.12F);
                gear.arcToRelative(0.36F, 0.36F, 0.0F, false, false, 0.22F, 0.45F);
                gear.close();
                builder.addPath(gear.nodes, fill = gearFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                val centerFill = SolidColor(Color(4280491808L));
                val centerNodes = ArrayList<PathNode>(32);
                // This is a full circle of radius 3.5 centred at (12,12): a large arc runs from
                // (12,15.5) to (15.5,12), then the remaining quarter returns to the start.
                centerNodes.add(MoveTo(12.0F, 15.5F));
                centerNodes.add(ArcTo(3.5F, 3.5F, 0.0F, true, true, 15.5F, 12.0F));
                centerNodes.add(ArcTo(3.5F, 3.5F, 0.0F, false, true, 12.0F, 15.5F));
                centerNodes.add(close);
                // A circle of radius 1.5 with the same centre is drawn with sweep false where the
                // outer circle used true, so it winds the other way. Under addPath's default
                // non-zero fill, that leaves a ring between radii 1.5 and 3.5.
                centerNodes.add(MoveTo(12.0F, 10.5F));
                centerNodes.add(ArcTo(1.5F, 1.5F, 0.0F, true, false, 13.5F, 12.0F));
                centerNodes.add(ArcTo(1.5F, 1.5F, 0.0F, false, false, 12.0F, 10.5F));
                centerNodes.add(close);
                builder.addPath(centerNodes, fill = centerFill, fillAlpha = 1.0F, strokeAlpha = 1.0F, strokeLineWidth = 0.0F, strokeLineMiter = 4.0F);
                // The gear is built once and kept in AppIcons.settingsIcon, the same field read at
                // the start of this method.
                icon = builder.build();
                AppIcons.settingsIcon = icon;
            }
            (IconComposable as ComposableLambda).invoke(icon, stringResource(composer, R.string.settings_title), composer, 0);
        }
        // The result is always Unit, and it becomes invoke's Any? result for index 5.
        return Unit;
    }
}

// Icon and Text fill in defaults only Kotlin callers can; the slots call them through these
// composable lambdas with their own composer.
private val IconComposable: @Composable (ImageVector, String) -> Unit = { icon, description -> Icon(icon, description) }

/**
 * Only text and style are forwarded, with style passed by name so the Text parameters between them
 * keep their defaults.
 */
private val TextComposable: @Composable (String, TextStyle) -> Unit = { text, style -> Text(text, style = style) }

/** A string resource looked up with the composer's context, as stringResource does. */
@OptIn(InternalComposeApi::class)
private fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)
