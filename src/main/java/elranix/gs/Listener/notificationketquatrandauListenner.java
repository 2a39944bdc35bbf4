package elranix.gs.Listener;

public interface notificationketquatrandauListenner {
	// c1: name nguoi choi
	// c2: name nguoi thach
	// c3: diem nguoi choi
	// c4: diem nguoi thach
	// c5 = winner = 0 thua, 1 huong, 2 thang

	public void donenotificationketquatrandau(String c1, String c2, int c3, int c4, int c5);

}
