import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/** Lee las notas de un fichero MIDI: cada note on de todas las pistas, en el orden en que suenan. */
public class Midi {

	private List<Note> notes = new ArrayList<Note>();
	private int resolution;

	public void initFile(String path) throws InvalidMidiDataException, IOException {
		Sequence sequence = MidiSystem.getSequence(new File(path));
		resolution = sequence.getResolution();
		notes.clear();
		for (Track track : sequence.getTracks()) {
			for (int i = 0; i < track.size(); i++) {
				MidiEvent event = track.get(i);
				// Un note on con velocidad 0 es un note off.
				if (event.getMessage() instanceof ShortMessage) {
					ShortMessage message = (ShortMessage) event.getMessage();
					if (message.getCommand() == ShortMessage.NOTE_ON && message.getData2() > 0) {
						Note note = new Note();
						note.init(event.getTick(), message.getData1());
						notes.add(note);
					}
				}
			}
		}
		notes.sort(Comparator.comparingLong(Note::gettick));
	}

	public List<Note> getnotes() {
		return notes;
	}

	/** Ticks por negra. */
	public int getresolution() {
		return resolution;
	}
}
