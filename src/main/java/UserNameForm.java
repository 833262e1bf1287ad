import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Name-entry form. OK and Cancel both hand control back to the canvas in phase 2 with
 * nextScreen 24.
 */
public class UserNameForm extends Form implements CommandListener {
	Display display=null;
	GameCanvas canvas=null;
	Command cancelCommand = null;
	Command okCommand = null;
	TextField nameField = null;
	int maxLength=1000;
	int mode=0;
	public UserNameForm(Display display,GameCanvas canvas,int maxLength){
		super("档案室");
		this.display=display;
		this.maxLength=maxLength; 
		this.canvas=canvas;
		cancelCommand = new Command("取消",Command.BACK,1);
		okCommand = new Command("确定",Command.OK,1);
		
		// The third argument caps input at 2 characters. The maxLength field is not used here.
		nameField=new TextField("请输入您的用户名！","",
				  2,TextField.ANY);
		  this.addCommand(cancelCommand);
		  this.addCommand(okCommand);
		  this.setCommandListener(this);      
		  this.append(nameField);
	}
	public void show() {
	    display.setCurrent(this);
	  }
	/**
	 * Commands are acted on only while canvas.nameFormOpen is set, and handling clears it, so a
	 * second command is ignored.
	 */
	public void commandAction(Command c, Displayable d){
		canvas.overlayShown=false;
		if(canvas.nameFormOpen){
			canvas.nameExists=false;
		if(c==cancelCommand){
			canvas.nextScreen=24;
			canvas.phase=2;
			canvas.nameFormOpen=false;
			canvas.newUser=false;
			display.setCurrent(canvas);
		}	
		if(c==okCommand&&canvas.nameFormOpen){
			 String name=nameField.getString();
			// A blank or whitespace-only name keeps the form open and restores the prompt label.
			if(name.trim().length()==0){
				nameField.setLabel("请输入您的用户名！");
			}else{
				// Indexes both recordNames and playerNames by recordNames.length, so both arrays must
				// be at least that long.
				for(int i=0;i<canvas.recordNames.length;i++){
					// A name already in recordNames is rejected outright.
					if(canvas.recordNames[i].compareTo(name)==0){
						nameField.setLabel("该用户名已经存在！请重新输入");
						return;
					}else{
						// A name in playerNames is still accepted, but nameExists is set for the
						// canvas to check.
						if(GameCanvas.playerNames[i].compareTo(name)==0){
							canvas.nameExists=true;
							continue;
						}
					}
				}
				canvas.nextScreen=24;
				canvas.newUser=true;
				canvas.playerName=name;
				canvas.avatarIndex=canvas.optionIndex;
				canvas.phase=2;
				canvas.nameFormOpen=false;
				display.setCurrent(canvas);
			}
		}
		}
	}
}
