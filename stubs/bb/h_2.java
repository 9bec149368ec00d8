// Stand-in for the Android ffmpeg wrapper's load-binary callback (obfuscated name kept): b() load failed, c() loaded.
package bb;

public abstract class h_2 {
    public abstract void b();

    public abstract void c();
}
