package elranix.gs.Listener;

public interface trandaumoiListenner {
	// iddata: idata dung ack
	// iduser= id ben gui, nameUser= name ben gui
	// level= level ben gui, map= map de choi, rule = ban hay ho
	//message = content

	public void donetrandaumoi(int iddata, String nameUser, int level, int iduser, int map, int rule, String message);

}
