package users.ntnu.fkh.buoyancy_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** The jobs of the program, through the model and view as main joins them. */
class BuoyancyTest {
  private buoyancy model = null;

  interface EdtBlock { void run() throws Exception; }

  /** Runs the block on the event thread, as the program's own actions run. */
  static void edt(EdtBlock block) throws Exception {
    Exception[] _error = new Exception[1];
    SwingUtilities.invokeAndWait(() -> { try { block.run(); } catch (Exception e) { _error[0] = e; } });
    if (_error[0] != null) throw _error[0];
  }

  /** One pass of the simulation's loop: a step, then the update of model and view. */
  static void loop(buoyancy model) {
    model.step();
    model.getSimulation().update();
  }

  @AfterEach
  void close() throws Exception {
    if (model != null) edt(() -> model._onExit());
  }

  @Test
  void startShowsTheWindowWithItsControlsAndTheStartValues() throws Exception {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      JFrame _frame = (JFrame) _view.Frame;
      assertTrue(_frame.isShowing());
      assertEquals("Frame", _frame.getTitle());
      assertEquals(new Rectangle(4, 11, 727, 415), _frame.getBounds());
      for (Component _control : new Component[] {_view.Sliderrho0, _view.Sliderrho, _view.Sliderb,
          _view.clear, _view.reset, _view.playpause, _view.showB, _view.DrawingPanel, _view.PlottingPanel}) {
        assertTrue(_control.isShowing() && SwingUtilities.getWindowAncestor(_control) == _frame);
      }
      assertEquals(5.0, model.y);
      assertTrue(model.out);
      assertEquals("play", _view.playpause.getText());
    });
  }

  @Test
  void mainTakesTheLookAndFeelOption() throws Exception {
    buoyancy.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    edt(() -> {
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && "Frame".equals(((JFrame) w).getTitle()))
          .findFirst().get().dispose();
    });
  }

  @Test
  void playDropsTheBlockThroughTheSurfaceToFloatHalfUnder() throws Exception {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      _view.playpause.doClick();
      assertTrue(model._isPlaying());
      assertEquals("pause", _view.playpause.getText());
      assertFalse(_view.reset.isEnabled());
      _view.playpause.doClick();
      assertTrue(model._isPaused());
      assertEquals("play", _view.playpause.getText());
      assertTrue(_view.reset.isEnabled());
      double _above = model.y;
      for (int i = 0; i < 100 && model.out; i++) {
        _above = model.y;
        loop(model);
      }
      // The surface is at ymin+level = 0: out turns false in the step in which the bottom crosses it.
      assertTrue(_above - model.height2 > 0 && model.y - model.height2 < 0);
      for (int i = 0; i < 3000; i++) loop(model);
      assertEquals(model.height2, model.ymin + model.level - (model.y - model.height2), 1e-3);
      assertEquals(0.0, model.vy, 1e-3);
    });
  }

  @Test
  void aBlockDenserThanTheLiquidRestsOnTheFloor() throws Exception {
    model = new buoyancy(new String[0]);
    edt(() -> {
      model.rho = 1.5;
      for (int i = 0; i < 400; i++) loop(model);
      assertEquals(-16.0, model.y);
      assertEquals(0.0, model.vy);
    });
  }

  @Test
  void clearEmptiesTheTracesAndResetBringsBackTheStartValues() throws Exception {
    model = new buoyancy(new String[0]);
    buoyancyView _view = model._view;
    edt(() -> {
      _view.playpause.doClick();
      for (int i = 0; i < 20; i++) loop(model);
      _view.playpause.doClick();
      for (InteractiveTrace _trace : new InteractiveTrace[] {_view.Tracey, _view.Tracevy, _view.Traceay}) {
        assertFalse(_trace.points.isEmpty());
      }
      _view.clear.doClick();
      for (InteractiveTrace _trace : new InteractiveTrace[] {_view.Tracey, _view.Tracevy, _view.Traceay}) {
        assertTrue(_trace.points.isEmpty());
      }
      model.rho0 = 1.7;
      _view.reset.doClick();
      assertEquals(5.0, model.y);
      assertEquals(0.0, model.t);
      assertEquals(1.0, model.rho0);
      assertTrue(model.out);
      assertEquals("play", _view.playpause.getText());
    });
  }
}
