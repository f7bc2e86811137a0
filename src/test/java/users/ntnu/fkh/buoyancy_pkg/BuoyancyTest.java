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
}
