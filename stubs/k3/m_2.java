package k3;

/**
 * Stand-in for the AdMob SDK's full-screen content callback: a() the ad was dismissed, b() the ad
 * was shown, c() the ad failed to show.
 */
public abstract class m_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
