/*
 * Drives the chord chart screen under Robolectric and checks what it draws. A test opens
 * MainActivity with openChart, then calls choose, which selects a spinner position, lets the main
 * looper run the selection listener, and draws AccordoView onto a canvas whose shadow records each
 * circle, line, text and colour call. The drawing tests count those recorded calls and read their
 * positions. The last two tests build an Accordo and a prontuarioAccordi directly, with no
 * activity.
 */
package it.galsania.guitartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class ChordChartTest {
    /**
     * Spinner position of the D chord, which the first test confirms by reading the item name at
     * this index.
     */
    private static final int D = 11;
    /**
     * Looked for in the canvas shadow's description to tell whether the chart filled the canvas
     * white.
     */
    private static final String WHITE = "draw color " + Color.WHITE;

    private MainActivity openChart() {
        MainActivity chart = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted to the main thread, so the chart is ready before a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return chart;
    }

    /** Chooses a chord in the spinner and draws the chart as the screen would. */
    private ShadowLegacyCanvas choose(MainActivity chart, int position) {
        Spinner spinner = chart.findViewById(R.id.spinner_accordo);
        spinner.setSelection(position);
        // Without this idle the selection listener would not have run, and the view would draw its
        // earlier chord.
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric's legacy graphics a plain Canvas keeps no pixels; its shadow only
        // records calls.
        Canvas canvas = new Canvas();
        chart.findViewById(R.id.accordoView).draw(canvas);
        return Shadow.extract(canvas);
    }

    @Test
    public void spinnerListsTheTwentyFourStandardChordsByName() {
        Spinner spinner = openChart().findViewById(R.id.spinner_accordo);
        assertEquals(24, spinner.getCount());
        assertEquals("A", spinner.getItemAtPosition(0).toString());
        assertEquals("D", spinner.getItemAtPosition(D).toString());
        assertEquals("G7", spinner.getItemAtPosition(23).toString());
    }

    @Test
    public void choosingAChordDrawsItsNameOpenAndMutedStringsFingersAndDots() {
        MainActivity chart = openChart();
        ShadowLegacyCanvas drawn = choose(chart, D);

        AccordoView view = chart.findViewById(R.id.accordoView);
        // Same instance, not an equal copy: the view draws the table's own chord object.
        assertSame(chart.prontuario.accordi[D], view.accordo);
        // D is x x 0 2 3 2: one open circle and three dots; 12 neck lines and two X marks.
        assertEquals(4, drawn.getCirclePaintHistoryCount());
        // The first circle is the open string, drawn as an outline only.
        assertEquals(Paint.Style.STROKE, drawn.getDrawnCircle(0).paint.getStyle());
        // The first dot, string 3 at fret 2, is filled and sits mid-fret on its string.
        assertEquals(Paint.Style.FILL, drawn.getDrawnCircle(1).paint.getStyle());
        // Fractions of the view size with half a pixel of tolerance; on a 400 pixel wide view the
        // dot's centre must be at x 170.
        assertEquals(0.425f * view.getWidth(), drawn.getDrawnCircle(1).centerX, 0.5f);
        assertEquals(0.44f * view.getHeight(), drawn.getDrawnCircle(1).centerY, 0.5f);
        // Each X mark is two crossing lines, so the two muted strings add 2 × 2 = 4 to the 12 neck
        // lines.
        assertEquals(12 + 4, drawn.getLinePaintHistoryCount());
        // Three finger numbers, then the name.
        assertEquals(4, drawn.getTextHistoryCount());
        assertEquals("D", drawn.getDrawnTextEvent(3).text);
        // White fill is on when no setting has been stored.
        assertTrue(drawn.getDescription().contains(WHITE));
    }

    @Test
    public void withWhiteBackgroundOffTheChartIsNotPaintedWhite() {
        // Committed before the activity opens, so the chart finds the setting already in place.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("checkboxWhiteSummary", false).commit();
        ShadowLegacyCanvas drawn = choose(openChart(), D);
        assertFalse(drawn.getDescription().contains(WHITE));
    }

    @Test
    public void aChordRefusesATwentyFifthDot() {
        Accordo chord = new Accordo();
        // Duplicate dots are accepted; each of the first 24 calls returns true.
        for (int i = 0; i < 24; i++)
            assertTrue(chord.aggiungiPallino(1, 1, 1));
        // A 25th call fails, the count stays at 24 and the last stored slot keeps string 1 rather
        // than 2.
        assertFalse(chord.aggiungiPallino(2, 2, 2));
        assertEquals(24, chord.numeroPallini);
        assertEquals(1, chord.cordaPallini[23]);
    }

    @Test
    public void getAccordoGivesTheChordsBelowTheCountAndNullAtIt() {
        // Built straight from the application context, without an activity.
        prontuarioAccordi table = new prontuarioAccordi(RuntimeEnvironment.getApplication());
        assertSame(table.accordi[23], table.getAccordo(23));
        assertEquals("G7", table.getAccordo(23).toString());
        // Index 24, equal to the chord count, gives null rather than throwing.
        assertNull(table.getAccordo(24));
    }
}
