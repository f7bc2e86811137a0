/*
 * Drives the buoyancy program the way a user would, through its public fields and the Swing
 * controls of its view, and checks both what is shown and the numbers the model reaches. Every
 * check runs inside edt on the event thread. Each test keeps the model it builds in the model
 * field so that close can shut its simulation down afterwards. loop stands in for the timer, so a
 * test decides exactly how many steps are taken.
 */
package users.ntnu.fkh.buoyancy_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import appletviewer.AppletViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The jobs of the program, through the model and view as main joins them. */
class BuoyancyTest {
  /**
   * close reads this field after every test, so a test that shuts its own simulation down must set
   * it back to null.
   */
  private buoyancy model = null;

  /** Runs the block on the event thread, as the program's own actions run. */
  static void edt(Runnable block) throws Throwable {
    // invokeAndWait wraps any failure of the block, including a failed assertion, in
    // InvocationTargetException; rethrowing the cause makes JUnit report the assertion itself.
    try { SwingUtilities.invokeAndWait(block); }
    catch (InvocationTargetException e) { throw e.getCause(); }
  }

  /** One pass of the simulation's loop: a step, then the update of model and view. */
  static void loop(buoyancy model) {
    // Unlike the timer's loop, this takes exactly one step whatever stepsPerDisplay is, and it
    // runs even while paused or with the loop disabled.
    model.step();
    model.getSimulation().update();
  }

  @AfterEach
  void close() throws Throwable {
    // _onExit pauses the timer, frees memory and disposes each window in the simulation's list, so
    // neither a frame nor a running timer carries over into the next test.
    if (model != null) edt(() -> model._onExit());
  }

  @Test
  void startShowsTheWindowWithItsControlsAndTheStartValues() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      JFrame _frame = (JFrame) _view.Frame;
      assertTrue(_frame.isShowing());
      assertEquals("Frame", _frame.getTitle());
      assertEquals(new Rectangle(4, 11, 727, 415), _frame.getBounds());
      for (Component _control : new Component[] {_view.Sliderrho0, _view.Sliderrho, _view.Sliderb,
          _view.clear, _view.reset, _view.playpause, _view.showB, _view.DrawingPanel, _view.PlottingPanel}) {
        // Each control must be on screen and inside the main frame rather than in some other
        // window.
        assertTrue(_control.isShowing() && SwingUtilities.getWindowAncestor(_control) == _frame);
      }
      assertEquals(5.0, model.y);
      assertTrue(model.out);
      assertEquals("play", _view.playpause.getText());
    });
  }

  @Test
  void mainTakesTheLookAndFeelOption() throws Throwable {
    buoyancy.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    edt(() -> {
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // main's model is never stored in the field, so close cannot dispose its window; the test
      // finds the showing window titled "Frame" and disposes it here.
      Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && "Frame".equals(((JFrame) w).getTitle()))
          .findFirst().get().dispose();
    });
  }

  @Test
  void playDropsTheBlockThroughTheSurfaceToFloatHalfUnder() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      // The timer that play starts cannot fire while this block holds the event thread, so only
      // the loop calls below move the model.
      _view.playpause.doClick();
      assertTrue(model._isPlaying());
      assertEquals("pause", _view.playpause.getText());
      assertFalse(_view.reset.isEnabled());
      _view.playpause.doClick();
      assertTrue(model._isPaused());
      assertEquals("play", _view.playpause.getText());
      assertTrue(_view.reset.isEnabled());
      // _above keeps y from before the pass that turns out false; the loop gives up after 100
      // passes.
      double _above = model.y;
      for (int i = 0; i < 100 && model.out; i++) {
        _above = model.y;
        loop(model);
      }
      // The surface is at ymin+level = 0: out turns false in the step in which the bottom crosses it.
      assertTrue(_above - model.height2 > 0 && model.y - model.height2 < 0);
      for (int i = 0; i < 3000; i++) loop(model);
      // After 3000 more passes the bobbing has died away. The bottom's depth below the surface,
      // ymin+level-(y-height2), must then equal height2, with object density 0.5 against liquid
      // density 1.0.
      assertEquals(model.height2, model.ymin + model.level - (model.y - model.height2), 1e-3);
      assertEquals(0.0, model.vy, 1e-3);
    });
  }

  @Test
  void aBlockDenserThanTheLiquidRestsOnTheFloor() throws Throwable {
    model = new buoyancy(new String[0]);
    edt(() -> {
      // 1.5 is denser than the liquid's 1.0. The asserts use exact equality, so the floor must
      // stop y at -16 and set vy to exactly zero.
      model.rho = 1.5;
      for (int i = 0; i < 400; i++) loop(model);
      assertEquals(-16.0, model.y);
      assertEquals(0.0, model.vy);
    });
  }

  @Test
  void clearEmptiesTheTracesAndResetBringsBackTheStartValues() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      _view.playpause.doClick();
      for (int i = 0; i < 20; i++) loop(model);
      _view.playpause.doClick();
      InteractiveTrace[] _traces = {_view.Tracey, _view.Tracevy, _view.Traceay};
      for (InteractiveTrace _trace : _traces) assertFalse(_trace.points.isEmpty());
      _view.clear.doClick();
      for (InteractiveTrace _trace : _traces) assertTrue(_trace.points.isEmpty());
      // rho0 is moved away from 1.0 so the assert below can show that reset puts it back.
      model.rho0 = 1.7;
      _view.reset.doClick();
      assertEquals(5.0, model.y);
      assertEquals(0.0, model.t);
      assertEquals(1.0, model.rho0);
      assertTrue(model.out);
      assertEquals("play", _view.playpause.getText());
    });
  }

  /**
   * A slider shows its value only in the title of its titled border.
   */
  static String shown(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @Test
  void slidersSetTheModelAtOnceAndShowTheirValue() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      assertEquals("object density=0.50", shown(_view.Sliderrho));
      assertEquals("b=0.50", shown(_view.Sliderb));
      // 742 of 1000 steps over 0..2 is 1.484, which snaps to the tick at 1.5.
      _view.Sliderrho0.setValue(742);
      assertEquals(1.5, model.rho0, 1e-12);
      assertEquals("liquid density=1.50", shown(_view.Sliderrho0));
      // The slider moves to the tick as well: 750 of 1000 steps over 0..2 is 1.5.
      assertEquals(750, _view.Sliderrho0.getValue());
    });
  }

  @Test
  void showBHidesAndShowsThePressureArrows() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      // The arrows are checked only after 40 passes, once the model has set them.
      for (int i = 0; i < 40; i++) loop(model);
      ElementSet[] _arrows = {_view.BFR, _view.BFL, _view.BFU};
      for (ElementSet _set : _arrows) assertTrue(_set.elements[_set.elements.length - 1].visible);
      _view.showB.doClick();
      assertFalse(model.show);
      // Hiding reaches every arrow of every set, not just the last one.
      for (ElementSet _set : _arrows) for (InteractiveArrow _arrow : _set.elements) assertFalse(_arrow.visible);
      _view.showB.doClick();
      for (ElementSet _set : _arrows) assertTrue(_set.elements[_set.elements.length - 1].visible);
    });
  }

  @Test
  void localeZhTwTurnsTheLabelsChineseAndInitializesAgain() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      for (int i = 0; i < 10; i++) loop(model);
      model.locale("zh_tw");
      assertEquals("播放", _view.playpause.getText());
      assertEquals("重設", _view.reset.getText());
      assertEquals("液體密度=1.00", shown(_view.Sliderrho0));
      assertEquals("顯示浮力", _view.showB.getText());
      assertEquals("y(黑),vy(紅),ay(藍)", _view.PlottingPanel.title);
      // y is back to 5.0 after the 10 passes, so changing the locale also initializes the model
      // again.
      assertEquals(5.0, model.y);
    });
  }

  static void mouse(DrawingPanel2D panel, int id, double x, double y) {
    // The event sits at the pixel nearest the world point (x, y). dispatchEvent hands it to the
    // panel's listeners straight away, on this thread.
    panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void draggingTheBlockUnderTheSurfaceAndReleasingItResumesTheRun() throws Throwable {
    model = new buoyancy(new String[0]);
    DrawingPanel2D _panel = model._view.DrawingPanel;
    edt(() -> {
      for (int i = 0; i < 5; i++) loop(model);
      mouse(_panel, MouseEvent.MOUSE_PRESSED, 0.0, model.y);
      assertEquals(0.0, model.vy);
      mouse(_panel, MouseEvent.MOUSE_DRAGGED, 3.0, -6.0);
      // The 0.2 tolerance allows for rounding the target point to whole pixels.
      assertEquals(-6.0, model.y, 0.2);
      assertEquals(0.0, model.zero);
      assertFalse(model.out);
      // Fully under: g*(rho0/rho-1) = 10.
      assertEquals(10.0, model.ay, 1e-9);
      // The sunken block raises the liquid level above h0.
      assertTrue(model.level > model.h0);
      mouse(_panel, MouseEvent.MOUSE_RELEASED, 3.0, -6.0);
      assertTrue(model._isPlaying());
      double _released = model.y;
      for (int i = 0; i < 5; i++) loop(model);
      // The upward ay makes y rise over the next 5 passes.
      assertTrue(model.y > _released);
    });
  }

  @Test
  void tracesKeepAtMostNptPointsAndSkipRepeats() throws Throwable {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      // The cap is lowered before play, so the 10 passes must push out older points.
      model.npt = 5;
      _view.playpause.doClick();
      for (int i = 0; i < 10; i++) loop(model);
      assertEquals(5, _view.Tracey.points.size());
      assertEquals(model.t, _view.Tracey.points.getLast()[0]);
      // A second update with no step repeats the same t. Because the last point then still differs
      // in time from the one before it, Tracey skipped the repeat.
      model.getSimulation().update();
      double[] _last = _view.Tracey.points.removeLast();
      assertFalse(_last[0] == _view.Tracey.points.getLast()[0]);
      // Tracevy has no norepeat: the same point comes twice.
      _last = _view.Tracevy.points.removeLast();
      assertEquals(_last[0], _view.Tracevy.points.getLast()[0]);
    });
  }

  @Test
  void theAppletHoldsTheSimulationAndOpensTheIntroPage() throws Throwable {
    buoyancyApplet _applet = new buoyancyApplet();
    AppletViewer[] _host = new AppletViewer[1];
    edt(() -> _host[0] = new AppletViewer(_applet));
    // AppletViewer has run init and start, and init gives the applet its _model.
    model = (buoyancy) _applet._model;
    buoyancyView _view = model._view;
    edt(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(_view.DrawingPanel, _applet) && _view.DrawingPanel.isShowing());
      assertFalse(((JFrame) _view.Frame).isShowing());
      model.rho = 1.2;
      // _reset brings rho back to its start value of 0.5 and leaves the main frame hidden.
      _applet._reset();
      assertEquals(0.5, model.rho);
      assertFalse(((JFrame) _view.Frame).isShowing());
      for (int i = 0; i < 10; i++) loop(model);
      _applet._initialize();
      assertEquals(5.0, model.y);
      // The drawing panel's right-click menu is the simulation's description menu, and its first
      // entry is the intro page.
      JMenuItem _entry = (JMenuItem) _view.DrawingPanel.getComponentPopupMenu().getComponent(0);
      assertEquals("Intro Page", _entry.getText());
      // doClick(0) presses for zero milliseconds rather than the default pause.
      _entry.doClick(0);
      JFrame _page = (JFrame) Arrays.stream(Window.getWindows())
          .filter(w -> w.isShowing() && "Intro Page".equals(((JFrame) w).getTitle())).findFirst().get();
      assertEquals(new Dimension(563, 381), _page.getSize());
      JEditorPane _text = (JEditorPane) ((JScrollPane) _page.getContentPane().getComponent(0)).getViewport().getView();
      // ResourceLoader finds the page; the space in its name appears as %20 in the URL.
      assertTrue(_text.getPage().toString().endsWith("users/ntnu/fkh/buoyancy_Intro%201.html"));
      _page.dispose();
      _view.playpause.doClick();
      _applet.stop();
      // stop has paused the timer and disposed the frame.
      assertFalse(model._isPlaying());
      assertFalse(((JFrame) _view.Frame).isDisplayable());
      _host[0].dispose();
    });
    // The simulation is already shut down and its host disposed, so close must not run _onExit a
    // second time.
    model = null;
  }

  @Test
  void anAppletWithoutAFrameStillHoldsTheSimulation() throws Throwable {
    buoyancyApplet _applet = new buoyancyApplet();
    edt(() -> {
      AppletViewer _host = new AppletViewer(new Applet());
      // The viewer holds a different applet, so this one gets a stub but no frame above it. The
      // test checks that init still moves the view's content into the applet.
      _applet.setStub(_host);
      _applet.init();
      _host.dispose();
    });
    model = (buoyancy) _applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.PlottingPanel, _applet));
    assertFalse(((JFrame) model._view.Frame).isShowing());
  }
}
