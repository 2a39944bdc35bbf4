package elranix.gs.Listener;

/**
 * The c3 winner codes here run 1 to 3, not 0 to 2 as in notificationketquatrandauListenner.
 */
public interface capnhatketquaListenner {
	// c1: diem nguoi gui
	// c2: diem nguoi nhan
	public void donecapnhatketqua1(int c1, int c2);

	// c1: diem nguoi gui
	// c2: diem nguoi nhan
	// c3: winer = 1 thua, 2 huong, 3 thang
	public void donecapnhatketqua2(int c1, int c2, int c3);

	public void exceptionCapnhatketqua(String message);
}
