/*
 * Turns incoming MIDI messages into shared note state that callers poll. init prints every MIDI
 * device name, takes the device at index 1 and routes its transmitter to a Receptor. start must
 * come after init, because it opens that device. Each message overwrites note, push and used,
 * which the getters and key mappings then read.
 */
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public class Piano {

	MidiDevice device;
	MidiDevice.Info[] deviceInfos;
	Transmitter transmitter;
	int note;
	int push;
	boolean used;

	public class Receptor implements Receiver {
		@Override
		public void close() {
		}

		@Override
		public void send(MidiMessage message, long time) {
			// used is cleared on every message, so a caller that set it through setused sees each
			// new event as unhandled.
			used = false;
			int index = 0;
			for (byte b : message.getMessage()) {
				if (index == 0) {
					// status byte: -112 is note on, -128 is note off
					push = b;
					if(push==-112)
						push=1;
					else
						if(push==-128)
							push=0;
				}

				if (index == 1) {
					// Only the second byte is stored; any later byte, such as velocity, is
					// ignored.
					note = b;
					if (push == 1) {
						used = false;
					}
				}
				index++;
			}

		}
	}

	/**
	 * White notes 48 to 72 map to consecutive indices, so 53 gives 3; black or out-of-range notes
	 * give -1.
	 */
	public int note2key() {
		int key = 0;
		switch (note) {
		case 48:
			key = 0;
			break;
		case 50:
			key = 1;
			break;
		case 52:
			key = 2;
			break;
		case 53:
			key = 3;
			break;
		case 55:
			key = 4;
			break;
		case 57:
			key = 5;
			break;
		case 59:
			key = 6;
			break;
		case 60:
			key = 7;
			break;
		case 62:
			key = 8;
			break;
		case 64:
			key = 9;
			break;
		case 65:
			key = 10;
			break;
		case 67:
			key = 11;
			break;
		case 69:
			key = 12;
			break;
		case 71:
			key = 13;
			break;
		case 72:
			key = 14;
			break;
		default:
			key = -1;
			break;

		}
		return key;
	}
	/**
	 * Each black note maps to the index of the white key just below it, so 54 gives 3, like 53;
	 * unlisted notes give -1.
	 */
	public int noteblack2key() {
		int key = 0;
		switch (note) {
		case 49:
			key = 0;
			break;
		case 51:
			key = 1;
			break;
		case 54:
			key = 3;
			break;
		case 56:
			key = 4;
			break;
		case 58:
			key = 5;
			break;
		case 61:
			key = 7;
			break;
		case 63:
			key = 8;
			break;
		case 66:
			key = 10;
			break;
		case 68:
			key = 11;
			break;
		case 70:
			key = 12;
			break;
		default:
			key = -1;
			break;

		}
		return key;
	}
	public void getdevices() {
		MidiDevice.Info[] deviceInfos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < deviceInfos.length; i++)
			System.out.println(deviceInfos[i].getName());
	}
	public void setused(boolean fin) {
		used = true;
	}
	public boolean getused() {
		return used;
	}

	public int getnote() throws InterruptedException {
		return note;
	}
	public int getnoteblack() throws InterruptedException {
		return noteblack2key();
	}
	public int getpush() {
		return push;
	}

	public void start() throws MidiUnavailableException {
		device.open();
	}

	public void init() throws Exception {
		
			 used = false;
		MidiDevice.Info[] deviceInfos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < deviceInfos.length; i++)
			System.out.println(deviceInfos[i].getName());
		this.deviceInfos = MidiSystem.getMidiDeviceInfo();
		// Throws ArrayIndexOutOfBoundsException if fewer than two devices are reported.
		device = MidiSystem.getMidiDevice(this.deviceInfos[1]);
		transmitter = device.getTransmitter();
		transmitter.setReceiver(new Receptor());

	}
}
