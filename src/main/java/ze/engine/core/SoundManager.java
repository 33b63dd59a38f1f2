/*
 * Keeps loaded sounds by file name and one looping music track in static state, and checks the
 * mute flags on each play call. Muting sound only stops later plays. Muting music also pauses or
 * restarts the track at once.
 */
package ze.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Sounds by file name and the looping music, each with its own mute.
 */
public class SoundManager {
    static final ObjectMap<String, Sound> sounds = new ObjectMap<>();
    static Music music;
    public static boolean soundMuted;
    public static boolean musicMuted;

    public static void loadSound(String name) {
        sounds.put(name, Gdx.audio.newSound(Gdx.files.internal(name)));
    }

    public static void play(String name) {
        // The name must have gone through loadSound first; a name that was never loaded gives null
        // from the map.
        if (!soundMuted) sounds.get(name).play();
    }

    public static void loadMusic(String name) {
        music = Gdx.audio.newMusic(Gdx.files.internal(name));
        music.setLooping(true);
    }

    public static void playMusic() {
        if (!musicMuted) music.play();
    }

    public static void setSoundMuted(boolean muted) {
        soundMuted = muted;
    }

    public static void setMusicMuted(boolean muted) {
        musicMuted = muted;
        // Before loadMusic there is no track, so the flag is all that changes.
        if (music == null) return;
        if (muted) music.pause();
        else music.play();
    }
}
