import java.io.File;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

/** Toca music/<cancion> con el secuenciador de Java Sound. */
public class MidiPlayer {

	private Sequencer sequencer;

	/** Abre el secuenciador si no lo esta (tambien despues de close) y toca la cancion desde el principio. */
	public void play(String song) throws InvalidMidiDataException, IOException, MidiUnavailableException {
		if (sequencer == null)
			sequencer = MidiSystem.getSequencer();
		if (!sequencer.isOpen())
			sequencer.open();
		sequencer.setSequence(MidiSystem.getSequence(new File("music" + File.separator + song)));
		sequencer.setTickPosition(0);
		sequencer.start();
	}

	public void stop() {
		if (sequencer != null && sequencer.isOpen())
			sequencer.stop();
	}

	public void close() {
		if (sequencer != null)
			sequencer.close();
	}

	/** El tempo en negras por minuto. */
	public int gettempo() {
		return sequencer == null ? 0 : Math.round(sequencer.getTempoInBPM());
	}

	public long gettick() {
		return sequencer.getTickPosition();
	}

	public boolean isplaying() {
		return sequencer.isRunning();
	}
}
