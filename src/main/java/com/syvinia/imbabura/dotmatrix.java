package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Pattern-lock view: a MatrixSize × MatrixSize grid of nodes drawn on Panel, with Label above it.
 * Dragging across nodes builds Track. On release the track is checked against MinPoints and
 * CompareWith, and the result goes to the callback's EventName_Ok or EventName_Error sub.
 */
public class dotmatrix
        extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. It is loaded by reflection from the first instance and reused
     * afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is created only on the first call, but Class_Globals runs on every call. Calling
	 * Initialize again therefore resets all fields to their declared defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dotmatrix");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode Class_Globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dotmatrix.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Pixel position within Panel.
 */
public static class _dmpoint{
public boolean IsInitialized;
public float X;
public float Y;
public void Initialize() {
IsInitialized = true;
X = 0f;
Y = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dmnode{
public boolean IsInitialized;
public float I;
public float J;
public _dmpoint Center;
public void Initialize() {
IsInitialized = true;
I = 0f;
J = 0f;
Center = new _dmpoint();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public int _defaultcolorconstant = 0;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public String _comparewith = "";
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public int _maxretries = 0;
public int _errorscount = 0;
public int _matrixsize = 0;
public int _minpoints = 0;
public int _noderadius = 0;
public int _nodeactionradius = 0;
public int _nodecolor = 0;
public int _nodecolorselected = 0;
public int _nodecolorsuccess = 0;
public int _nodecolorerror = 0;
public boolean _showtracklines = false;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.collections.List _track = null;
public float _panelsize = 0f;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
/**
 * Appends node to Track. When ShowTrackLines is set it also draws the node's outer ring (2 ×
 * NodeRadius) and a line from the previous node. Nodes with J below 1 are dropped without being
 * drawn. The canvas is rebound to Panel on each call.
 */
public String  _add2track(com.syvinia.imbabura.dotmatrix._dmnode _node) throws Exception{
float _pw = 0f;
com.syvinia.imbabura.dotmatrix._dmnode _pt = null;
 //BA.debugLine="Sub Add2Track(node As dmNode)";
 //BA.debugLine="If node.J<1 Then Return";
if (_node.J<1) { 
if (true) return "";};
 //BA.debugLine="Track.Add(node)";
_track.Add((Object)(_node));
 //BA.debugLine="Dim pw As Float=DipToCurrent(1)";
_pw = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 //BA.debugLine="Dim pt As dmNode";
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="If ShowTrackLines Then";
if (_showtracklines) { 
 //BA.debugLine="Canvas.Initialize(Panel)";
_canvas.Initialize((android.view.View)(_panel.getObject()));
 //BA.debugLine="Canvas.DrawCircle(node.Center.X,node.Center.Y,Noderadius*2,NodeColorSelected,False,pw)";
_canvas.DrawCircle(_node.Center.X,_node.Center.Y,(float) (_noderadius*2),_nodecolorselected,anywheresoftware.b4a.keywords.Common.False,_pw);
 //BA.debugLine="If Track.Size>1 Then";
if (_track.getSize()>1) { 
 //BA.debugLine="pt=Track.Get(Track.Size-2)";
_pt = (com.syvinia.imbabura.dotmatrix._dmnode)(_track.Get((int) (_track.getSize()-2)));
 //BA.debugLine="Canvas.DrawLine(pt.Center.X,pt.Center.Y,node.Center.X,node.Center.Y,NodeColorSelected,pw)";
_canvas.DrawLine(_pt.Center.X,_pt.Center.Y,_node.Center.X,_node.Center.Y,_nodecolorselected,_pw);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * A node equal to the last one is ignored, so holding a finger on a node adds it once; a node
 * revisited later is added again. When the jump is along a row, a column or a 45° diagonal and
 * longer than one step, the skipped nodes are inserted before node, keeping Track in path order.
 * Example: (1,1) then (1,3) gives (1,1),(1,2),(1,3). Other jumps, such as (1,1) to (2,3), insert
 * nothing.
 */
public String  _addnode2track(com.syvinia.imbabura.dotmatrix._dmnode _node) throws Exception{
com.syvinia.imbabura.dotmatrix._dmnode _lastnode = null;
float _dx = 0f;
float _dy = 0f;
 //BA.debugLine="Sub AddNode2Track(node As dmNode)";
 //BA.debugLine="Dim lastNode As dmNode";
_lastnode = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="If Track.Size=0 Then";
if (_track.getSize()==0) { 
 //BA.debugLine="Add2Track(node)";
_add2track(_node);
 }else {
 //BA.debugLine="lastNode=Track.Get(Track.Size-1)";
_lastnode = (com.syvinia.imbabura.dotmatrix._dmnode)(_track.Get((int) (_track.getSize()-1)));
 //BA.debugLine="If lastNode.I<>node.I Or lastNode.J<>node.J Then";
if (_lastnode.I!=_node.I || _lastnode.J!=_node.J) { 
 //BA.debugLine="Dim dx As Float=Abs(lastNode.I-node.I),dy As Float=Abs(lastNode.J-node.J)";
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_lastnode.I-_node.I));
_dy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_lastnode.J-_node.J));
 //BA.debugLine="If dx=0 And dy>1 Then";
if (_dx==0 && _dy>1) { 
 //BA.debugLine="CompleteNodeV(node.I,lastNode.J,node.J)";
_completenodev(_node.I,_lastnode.J,_node.J);
 };
 //BA.debugLine="If dy=0 And dx>1 Then";
if (_dy==0 && _dx>1) { 
 //BA.debugLine="CompleteNodeH(node.J,lastNode.I,node.I)";
_completenodeh(_node.J,_lastnode.I,_node.I);
 };
 //BA.debugLine="If dx=dy And dx>1 Then";
if (_dx==_dy && _dx>1) { 
 //BA.debugLine="CompleteNodeD(lastNode.I,node.I,lastNode.J,node.J)";
_completenoded(_lastnode.I,_node.I,_lastnode.J,_node.J);
 };
 //BA.debugLine="Add2Track(node)";
_add2track(_node);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fields keep these defaults until DesignerCreateView loads the designer properties.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private DefaultColorConstant As Int=0xFFF0F8FF";
_defaultcolorconstant = (int) (0xfff0f8ff);
 //BA.debugLine="Private mEventName As String 'ignore";
_meventname = "";
 //BA.debugLine="Private mCallBack As Object 'ignore";
_mcallback = new Object();
 //BA.debugLine="Private mBase As Panel";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private CompareWith As String";
_comparewith = "";
 //BA.debugLine="Private Label As Label";
_label = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private MaxRetries As Int";
_maxretries = 0;
 //BA.debugLine="Private ErrorsCount As Int";
_errorscount = 0;
 //BA.debugLine="Private MatrixSize As Int";
_matrixsize = 0;
 //BA.debugLine="Private MinPoints As Int";
_minpoints = 0;
 //BA.debugLine="Private NodeRadius As Int";
_noderadius = 0;
 //BA.debugLine="Private NodeActionRadius As Int";
_nodeactionradius = 0;
 //BA.debugLine="Private NodeColor,NodeColorSelected,NodeColorSuccess,NodeColorError As Int";
_nodecolor = 0;
_nodecolorselected = 0;
_nodecolorsuccess = 0;
_nodecolorerror = 0;
 //BA.debugLine="Private ShowTrackLines As Boolean";
_showtracklines = false;
 //BA.debugLine="Private Canvas As Canvas";
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLine="Private Panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private Track As List";
_track = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private PanelSize As Float";
_panelsize = 0f;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts a new attempt. It empties Track, re-enables Panel after a success or lockout, and erases
 * the canvas to transparent. It then redraws every node as a filled NodeRadius circle in
 * NodeColor.
 */
public String  _cleartrack() throws Exception{
int _i = 0;
int _j = 0;
com.syvinia.imbabura.dotmatrix._dmpoint _pt = null;
 //BA.debugLine="Sub ClearTrack";
 //BA.debugLine="Track.Clear";
_track.Clear();
 //BA.debugLine="Panel.Enabled=True";
_panel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Canvas.Initialize(Panel)";
_canvas.Initialize((android.view.View)(_panel.getObject()));
 //BA.debugLine="Canvas.DrawColor(Colors.Transparent)";
_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="Dim i,j As Int,pt As dmPoint";
_i = 0;
_j = 0;
_pt = new com.syvinia.imbabura.dotmatrix._dmpoint();
 //BA.debugLine="For i=1 To MatrixSize";
{
final int step6 = 1;
final int limit6 = _matrixsize;
// Grid indices run 1..MatrixSize inclusive, so a MatrixSize of 0 or less draws nothing.
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
 //BA.debugLine="For j=1 To MatrixSize";
{
final int step7 = 1;
final int limit7 = _matrixsize;
for (_j = (int) (1); (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
 //BA.debugLine="pt=getCenter(i,j)";
_pt = _getcenter((float) (_i),(float) (_j));
 //BA.debugLine="Canvas.DrawCircle(pt.X,pt.Y,NodeRadius,NodeColor,True,NodeRadius)";
_canvas.DrawCircle(_pt.X,_pt.Y,(float) (_noderadius),_nodecolor,anywheresoftware.b4a.keywords.Common.True,(float) (_noderadius));
 }
};
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Called only when both spans are equal and above 1, so the loop runs at least once. x1/x2 are the
 * column indices and y1/y2 the row indices of the last and the new node. Both endpoints are
 * excluded: Track already holds the first, and the caller adds the last. Example: (1,1) to (4,4)
 * adds (2,2),(3,3); (4,1) to (1,4) adds (3,2),(2,3).
 */
public String  _completenoded(float _x1,float _x2,float _y1,float _y2) throws Exception{
float _dx = 0f;
float _dy = 0f;
int _i = 0;
com.syvinia.imbabura.dotmatrix._dmnode _tmpnode = null;
// fills the nodes skipped between two diagonal neighbours of the track
_dx = (_x1<=_x2) ? 1f : -1f;
_dy = (_y1<=_y2) ? 1f : -1f;
{
final int step1 = (int) (_dx);
// Stopping one short of x2 keeps the new node out of the fill.
final int limit1 = (int) (_x2-_dx);
for (_i = (int) (_x1+_dx); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
// The row advances in step with the column, which keeps the filled nodes on the diagonal.
_y1 = _y1+_dy;
_tmpnode = new com.syvinia.imbabura.dotmatrix._dmnode();
_tmpnode.Initialize();
_tmpnode.I = (float) (_i);
_tmpnode.J = _y1;
_tmpnode.Center = _getcenter((float) (_i),_y1);
_add2track(_tmpnode);
 }
};
return "";
}
/**
 * Called only for spans above 1. Example: x1=1, x2=4 adds columns 2 and 3, and x1=4, x2=1 adds 3
 * then 2, keeping path order.
 */
public String  _completenodeh(float _y,float _x1,float _x2) throws Exception{
float _d = 0f;
int _i = 0;
com.syvinia.imbabura.dotmatrix._dmnode _tmpnode = null;
// fills the nodes skipped on row y between x1 and x2
_d = (_x1<=_x2) ? 1f : -1f;
{
final int step1 = (int) (_d);
// One short of x2, since the caller adds the new node itself.
final int limit1 = (int) (_x2-_d);
for (_i = (int) (_x1+_d); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_tmpnode = new com.syvinia.imbabura.dotmatrix._dmnode();
_tmpnode.Initialize();
_tmpnode.J = _y;
_tmpnode.I = (float) (_i);
_tmpnode.Center = _getcenter((float) (_i),_y);
_add2track(_tmpnode);
 }
};
return "";
}
/**
 * Works like CompleteNodeH along column x. Example: y1=3, y2=1 adds only row 2.
 */
public String  _completenodev(float _x,float _y1,float _y2) throws Exception{
float _d = 0f;
int _j = 0;
com.syvinia.imbabura.dotmatrix._dmnode _tmpnode = null;
// fills the nodes skipped on column x between y1 and y2
_d = (_y1<=_y2) ? 1f : -1f;
{
final int step1 = (int) (_d);
final int limit1 = (int) (_y2-_d);
for (_j = (int) (_y1+_d); (step1 > 0 && _j <= limit1) || (step1 < 0 && _j >= limit1); _j = ((int)(0 + _j + step1)) ) {
_tmpnode = new com.syvinia.imbabura.dotmatrix._dmnode();
_tmpnode.Initialize();
_tmpnode.I = _x;
_tmpnode.J = (float) (_j);
_tmpnode.Center = _getcenter(_x,(float) (_j));
_add2track(_tmpnode);
 }
};
return "";
}
/**
 * Reads the designer properties. NodeRadius and NodeActionRadius are converted from dip to pixels;
 * the colours and counts are used as given. ErrorsCount is reset only here. Label takes the top
 * 40dip across the full width. The grid panel is a square of side min(Width, Height − 40dip)
 * placed under it. At density 1, a 300×400 base gives PanelSize 300 and a 300×320 base gives 280.
 * Track must be initialized before ClearTrack clears it. The "Panel" event prefix routes touches
 * to Panel_Touch.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
float _lblsize = 0f;
 //BA.debugLine="Public Sub DesignerCreateView (Base As Panel, lbl As Label, Props As Map)";
 //BA.debugLine="mBase = Base";
_mbase = _base;
 //BA.debugLine="ErrorsCount = 0";
_errorscount = (int) (0);
 //BA.debugLine="MatrixSize = Props.Get(\"MatrixSize\")";
_matrixsize = (int) (BA.ObjectToNumber(_props.Get((Object)("MatrixSize"))));
 //BA.debugLine="MinPoints = Props.Get(\"MinPoints\")";
_minpoints = (int) (BA.ObjectToNumber(_props.Get((Object)("MinPoints"))));
 //BA.debugLine="MaxRetries = Props.Get(\"MaxRetries\")";
_maxretries = (int) (BA.ObjectToNumber(_props.Get((Object)("MaxRetries"))));
 //BA.debugLine="NodeColor = Props.Get(\"NodeColor\")";
_nodecolor = (int) (BA.ObjectToNumber(_props.Get((Object)("NodeColor"))));
 //BA.debugLine="NodeColorSelected = Props.Get(\"NodeColorSelected\")";
_nodecolorselected = (int) (BA.ObjectToNumber(_props.Get((Object)("NodeColorSelected"))));
 //BA.debugLine="NodeColorSuccess = Props.Get(\"NodeColorSuccess\")";
_nodecolorsuccess = (int) (BA.ObjectToNumber(_props.Get((Object)("NodeColorSuccess"))));
 //BA.debugLine="NodeColorError = Props.Get(\"NodeColorError\")";
_nodecolorerror = (int) (BA.ObjectToNumber(_props.Get((Object)("NodeColorError"))));
 //BA.debugLine="ShowTrackLines = Props.Get(\"ShowTrackLines\")";
_showtracklines = BA.ObjectToBoolean(_props.Get((Object)("ShowTrackLines")));
 //BA.debugLine="NodeRadius = DipToCurrent(Props.Get(\"NodeRadius\"))";
_noderadius = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("NodeRadius"))))));
 //BA.debugLine="NodeActionRadius = DipToCurrent(Props.Get(\"NodeActionRadius\"))";
_nodeactionradius = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("NodeActionRadius"))))));
 //BA.debugLine="Dim lblSize As Float=DipToCurrent(40)";
_lblsize = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="If mBase.Width <= mBase.Height-lblSize Then";
if (_mbase.getWidth()<=_mbase.getHeight()-_lblsize) { 
 //BA.debugLine="PanelSize = mBase.Width";
_panelsize = _mbase.getWidth();
 }else {
 //BA.debugLine="PanelSize = mBase.Height-lblSize";
_panelsize = (float) (_mbase.getHeight()-_lblsize);
 };
 //BA.debugLine="Label=lbl : Label.SingleLine=False";
_label = _lbl;
 //BA.debugLine="Label=lbl : Label.SingleLine=False";
_label.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mBase.AddView(Label,0,0,mBase.Width,lblSize)";
_mbase.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (0),_mbase.getWidth(),(int) (_lblsize));
 //BA.debugLine="Panel.Initialize(\"Panel\"):Panel.Color=Colors.Transparent";
_panel.Initialize(ba,"Panel");
 //BA.debugLine="Panel.Initialize(\"Panel\"):Panel.Color=Colors.Transparent";
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="mBase.AddView(Panel,0,lblSize,PanelSize,PanelSize)";
_mbase.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (_lblsize),(int) (_panelsize),(int) (_panelsize));
 //BA.debugLine="Track.Initialize";
_track.Initialize();
 //BA.debugLine="ClearTrack";
_cleartrack();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Paints the finished attempt in clr. With ShowTrackLines, only tracked nodes are painted, each
 * with a dot, a ring and a line from the previous node. The first line has zero length because pt2
 * starts at Track(0). Without ShowTrackLines, every grid node is painted alike, so the chosen
 * nodes stay unmarked. An empty track paints nothing.
 */
public String  _drawtrack(int _clr) throws Exception{
com.syvinia.imbabura.dotmatrix._dmnode _pt = null;
com.syvinia.imbabura.dotmatrix._dmnode _pt2 = null;
com.syvinia.imbabura.dotmatrix._dmpoint _tmpt = null;
int _i = 0;
int _j = 0;
float _pw = 0f;
 //BA.debugLine="Sub DrawTrack(clr As Int)";
 //BA.debugLine="Dim pt As dmNode,pt2 As dmNode";
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
_pt2 = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="Dim tmpt As dmPoint";
_tmpt = new com.syvinia.imbabura.dotmatrix._dmpoint();
 //BA.debugLine="Dim i As Int,j As Int,pw As Float=DipToCurrent(1)";
_i = 0;
_j = 0;
_pw = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 //BA.debugLine="Canvas.Initialize(Panel)";
_canvas.Initialize((android.view.View)(_panel.getObject()));
 //BA.debugLine="If ShowTrackLines And Track.Size>0 Then";
if (_showtracklines && _track.getSize()>0) { 
 //BA.debugLine="pt2=Track.Get(0)";
_pt2 = (com.syvinia.imbabura.dotmatrix._dmnode)(_track.Get((int) (0)));
 //BA.debugLine="For Each pt As dmNode In Track";
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
{
final BA.IterableList group11 = _track;
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_pt = (com.syvinia.imbabura.dotmatrix._dmnode)(group11.Get(index11));
 //BA.debugLine="Canvas.DrawCircle(pt.Center.X,pt.Center.Y,NodeRadius,clr,True,NodeRadius)";
_canvas.DrawCircle(_pt.Center.X,_pt.Center.Y,(float) (_noderadius),_clr,anywheresoftware.b4a.keywords.Common.True,(float) (_noderadius));
 //BA.debugLine="Canvas.DrawCircle(pt.Center.X,pt.Center.Y,NodeRadius*2,clr,False,pw)";
_canvas.DrawCircle(_pt.Center.X,_pt.Center.Y,(float) (_noderadius*2),_clr,anywheresoftware.b4a.keywords.Common.False,_pw);
 //BA.debugLine="Canvas.DrawLine(pt2.Center.X,pt2.Center.Y,pt.Center.X,pt.Center.Y,clr,pw)";
_canvas.DrawLine(_pt2.Center.X,_pt2.Center.Y,_pt.Center.X,_pt.Center.Y,_clr,_pw);
 //BA.debugLine="pt2=pt";
_pt2 = _pt;
 }
};
 }else {
 //BA.debugLine="If Track.Size>0 Then";
if (_track.getSize()>0) { 
 //BA.debugLine="For i=1 To MatrixSize";
{
final int step22 = 1;
final int limit22 = _matrixsize;
for (_i = (int) (1); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
 //BA.debugLine="For j=1 To MatrixSize";
{
final int step23 = 1;
final int limit23 = _matrixsize;
for (_j = (int) (1); (step23 > 0 && _j <= limit23) || (step23 < 0 && _j >= limit23); _j = ((int)(0 + _j + step23)) ) {
 //BA.debugLine="tmpt=getCenter(i,j)";
_tmpt = _getcenter((float) (_i),(float) (_j));
 //BA.debugLine="Canvas.DrawCircle(tmpt.X,tmpt.Y,NodeRadius,clr,True,NodeRadius)";
_canvas.DrawCircle(_tmpt.X,_tmpt.Y,(float) (_noderadius),_clr,anywheresoftware.b4a.keywords.Common.True,(float) (_noderadius));
 //BA.debugLine="Canvas.DrawCircle(tmpt.X,tmpt.Y,NodeRadius*2,clr,False,pw)";
_canvas.DrawCircle(_tmpt.X,_tmpt.Y,(float) (_noderadius*2),_clr,anywheresoftware.b4a.keywords.Common.False,_pw);
 }
};
 }
};
 };
 };
 //BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
 //BA.debugLine="Sub getBase As Panel";
 //BA.debugLine="Return mBase";
if (true) return _mbase;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Pixel centre of node (x,y): x cells along minus half a cell, with each term floored separately.
 * Example: PanelSize 300 and MatrixSize 3 give cell 100, so x=1 yields 100−50=50 and x=3 yields
 * 250.
 */
public com.syvinia.imbabura.dotmatrix._dmpoint  _getcenter(float _x,float _y) throws Exception{
com.syvinia.imbabura.dotmatrix._dmpoint _tmp = null;
 //BA.debugLine="Sub getCenter(x As Float,y As Float) As dmPoint";
 //BA.debugLine="Dim tmp As dmPoint";
_tmp = new com.syvinia.imbabura.dotmatrix._dmpoint();
 //BA.debugLine="tmp.X=Floor(PanelSize/MatrixSize*x)-Floor(PanelSize/MatrixSize/2)";
_tmp.X = (float) (anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize*_x)-anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize/(double)2));
 //BA.debugLine="tmp.Y=Floor(PanelSize/MatrixSize*y)-Floor(PanelSize/MatrixSize/2)";
_tmp.Y = (float) (anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize*_y)-anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize/(double)2));
 //BA.debugLine="Return tmp";
if (true) return _tmp;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Reports mBase, not the grid Panel that Panel_Touch disables on success or lockout.
 */
public boolean  _getenabled() throws Exception{
 //BA.debugLine="Sub getEnabled As Boolean";
 //BA.debugLine="Return mBase.Enabled";
if (true) return _mbase.getEnabled();
 //BA.debugLine="End Sub";
return false;
}
/**
 * Maps a touch point to a node. The cell index is Floor(p / cell) + 1, so px 130 with cell 100
 * gives column 2. The touch counts only inside a square of ±NodeActionRadius around that cell's
 * centre. With radius 40, px 130 hits (centre 150) and px 105 misses. A miss returns I=J=0 with
 * Center left at (0,0).
 */
public com.syvinia.imbabura.dotmatrix._dmnode  _getnode(float _px,float _py) throws Exception{
com.syvinia.imbabura.dotmatrix._dmnode _pt = null;
com.syvinia.imbabura.dotmatrix._dmpoint _tmpn = null;
com.syvinia.imbabura.dotmatrix._dmpoint _pos = null;
 //BA.debugLine="Sub getNode(px As Float,py As Float) As dmNode";
 //BA.debugLine="Dim pt As dmNode";
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="Dim tmpn As dmPoint,pos As dmPoint";
_tmpn = new com.syvinia.imbabura.dotmatrix._dmpoint();
_pos = new com.syvinia.imbabura.dotmatrix._dmpoint();
 //BA.debugLine="tmpn.X=Floor(px/(PanelSize/MatrixSize))+1";
_tmpn.X = (float) (anywheresoftware.b4a.keywords.Common.Floor(_px/(double)(_panelsize/(double)_matrixsize))+1);
 //BA.debugLine="tmpn.Y=Floor(py/(PanelSize/MatrixSize))+1";
_tmpn.Y = (float) (anywheresoftware.b4a.keywords.Common.Floor(_py/(double)(_panelsize/(double)_matrixsize))+1);
// outside the matrix: empty node
if (_tmpn.X>_matrixsize || _tmpn.Y>_matrixsize) { 
// Only the upper bound is tested here. A point left of or above the panel gives an index of 0 or
// less. The caller's I>0 test and Add2Track's J<1 test reject it.
_pt.I = (float) (0);
_pt.J = (float) (0);
if (true) return _pt;};
 //BA.debugLine="pos.X=Floor(PanelSize/MatrixSize*tmpn.X)-Floor(PanelSize/MatrixSize/2)";
_pos.X = (float) (anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize*_tmpn.X)-anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize/(double)2));
 //BA.debugLine="pos.Y=Floor(PanelSize/MatrixSize*tmpn.Y)-Floor(PanelSize/MatrixSize/2)";
_pos.Y = (float) (anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize*_tmpn.Y)-anywheresoftware.b4a.keywords.Common.Floor(_panelsize/(double)_matrixsize/(double)2));
 //BA.debugLine="If pos.X-NodeActionRadius<=px And pos.X+NodeActionRadius>=px And pos.Y-NodeActionRadius<=py And pos.Y+NodeActionRadius>=py Then";
if (_pos.X-_nodeactionradius<=_px && _pos.X+_nodeactionradius>=_px && _pos.Y-_nodeactionradius<=_py && _pos.Y+_nodeactionradius>=_py) { 
 //BA.debugLine="pt.I=tmpn.X:pt.J=tmpn.Y:pt.Center=pos";
_pt.I = _tmpn.X;
 //BA.debugLine="pt.I=tmpn.X:pt.J=tmpn.Y:pt.Center=pos";
_pt.J = _tmpn.Y;
 //BA.debugLine="pt.I=tmpn.X:pt.J=tmpn.Y:pt.Center=pos";
_pt.Center = _pos;
 }else {
 //BA.debugLine="pt.I=0:pt.J=0";
_pt.I = (float) (0);
 //BA.debugLine="pt.I=0:pt.J=0";
_pt.J = (float) (0);
 };
 //BA.debugLine="Return pt";
if (true) return _pt;
 //BA.debugLine="End Sub";
return null;
}
public String  _gettrackstr() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
com.syvinia.imbabura.dotmatrix._dmnode _pt = null;
 //BA.debugLine="Sub getTrackStr As String";
 //BA.debugLine="Dim sb As StringBuilder,pt As dmNode : sb.Initialize";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="Dim sb As StringBuilder,pt As dmNode : sb.Initialize";
_sb.Initialize();
 //BA.debugLine="For Each pt As dmNode In Track";
_pt = new com.syvinia.imbabura.dotmatrix._dmnode();
{
final BA.IterableList group3 = _track;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_pt = (com.syvinia.imbabura.dotmatrix._dmnode)(group3.Get(index3));
 //BA.debugLine="sb.Append(pt.I).Append(pt.J)";
_sb.Append(BA.NumberToString(_pt.I)).Append(BA.NumberToString(_pt.J));
 }
};
 //BA.debugLine="Return sb.ToString";
if (true) return _sb.ToString();
 //BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// innerInitialize must run first. It resets every field through Class_Globals, which would wipe
// the callback and event name if they were set before it.
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (Callback As Object, EventName As String)";
 //BA.debugLine="mEventName = EventName : mCallBack = Callback";
_meventname = _eventname;
 //BA.debugLine="mEventName = EventName : mCallBack = Callback";
_mcallback = _callback;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Down starts a new attempt, and down, move and up all add the node under the finger. Only an up
 * with a non-empty track evaluates the attempt.
 */
public String  _panel_touch(int _action,float _x,float _y) throws Exception{
com.syvinia.imbabura.dotmatrix._dmnode _node = null;
int _clr = 0;
String _msg = "";
boolean _ok = false;
String _tmp = "";
 //BA.debugLine="Private Sub Panel_Touch (Action As Int, X As Float, Y As Float)";
 //BA.debugLine="Dim node As dmNode";
_node = new com.syvinia.imbabura.dotmatrix._dmnode();
 //BA.debugLine="Dim clr As Int,msg As String,ok As Boolean : ok=True";
_clr = 0;
_msg = "";
_ok = false;
 //BA.debugLine="Dim clr As Int,msg As String,ok As Boolean : ok=True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If Action=Panel.TOUCH_ACTION_DOWN Then '0 			(Down)";
if (_action==_panel.TOUCH_ACTION_DOWN) { 
 //BA.debugLine="ClearTrack                                     'reset";
_cleartrack();
 //BA.debugLine="If Not(webapi.CloseAPIActivities) And config.GetKeyValueDecrypted(\"SessionTimeout\")<>\"\" Then EnableSessionTimeout							'reset timeout";
if (anywheresoftware.b4a.keywords.Common.Not(_webapi._closeapiactivities) && (_config._getkeyvaluedecrypted(ba,"SessionTimeout")).equals("") == false) { 
// The session timeout is restarted only when API activities are not being closed and a
// SessionTimeout value is stored.
_app._enablesessiontimeout(ba);};
 };
 //BA.debugLine="Dim tmp As String";
_tmp = "";
 //BA.debugLine="node=getNode(X,Y)";
_node = _getnode(_x,_y);
 //BA.debugLine="If node.I>0 Then AddNode2Track(node)";
if (_node.I>0) { 
// I>0 skips touches between nodes or off the grid.
_addnode2track(_node);};
 //BA.debugLine="If Action=Panel.TOUCH_ACTION_UP Then '1			(UP)";
if (_action==_panel.TOUCH_ACTION_UP) { 
 //BA.debugLine="If Track.Size>0 Then";
if (_track.getSize()>0) { 
 //BA.debugLine="tmp=getTrackStr";
_tmp = _gettrackstr();
 //BA.debugLine="If Track.Size<MinPoints Then : clr=NodeColorError : msg=\"El Patrón debe contener al menos \" & MinPoints & \" puntos\" : ok=False : ErrorsCount=ErrorsCount+1";
if (_track.getSize()<_minpoints) { 
// A track shorter than MinPoints is a failed attempt, even when CompareWith is empty.
_clr = _nodecolorerror;
_msg = "El Patrón debe contener al menos "+BA.NumberToString(_minpoints)+" puntos";
_ok = anywheresoftware.b4a.keywords.Common.False;
_errorscount = (int) (_errorscount+1);}
else if(_tmp.equals(_comparewith) || _comparewith.equals("")) { 
 //BA.debugLine="Else If tmp=CompareWith Or CompareWith=\"\" Then : clr=NodeColorSuccess : msg=\"\" : Panel.Enabled=False";
_clr = _nodecolorsuccess;
_msg = "";
// An empty CompareWith accepts any track of at least MinPoints nodes. A success leaves ErrorsCount
// unchanged.
_panel.setEnabled(anywheresoftware.b4a.keywords.Common.False);}
else {
_clr = _nodecolorerror;
_errorscount = (int) (_errorscount+1);
_msg = "El Patrón no es coincidente";
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLine="If ErrorsCount>=MaxRetries Then Panel.Enabled=False : msg=\"Ha agotado los intentos para dibujar el Patròn de Seguridad\"";
if (_errorscount>=_maxretries) { 
// Checked after every release, success included. It disables Panel and replaces msg but leaves ok
// as it is. If ErrorsCount has already reached MaxRetries, a matching pattern still raises _Ok. A
// MaxRetries of 0 locks after the first release.
_panel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_msg = "Ha agotado los intentos para dibujar el Patròn de Seguridad";};
 //BA.debugLine="DrawTrack(clr)";
_drawtrack(_clr);
 //BA.debugLine="If ok And SubExists(mCallBack,mEventName & \"_Ok\") Then CallSubDelayed2(mCallBack,mEventName & \"_Ok\",getTrackStr) Else If ok=False And SubExists(mCallBack,mEventName & \"_Error\") Then CallSubDelayed3(mCallBack,mEventName&\"_Error\",msg,ErrorsCount)";
if (_ok && anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Ok")) { 
// CallSubDelayed runs the callback after this event returns, and a missing callback sub is
// skipped. _Ok gets the track string; _Error gets msg and ErrorsCount.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_meventname+"_Ok",(Object)(_gettrackstr()));}
else if(_ok==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Error")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mcallback,_meventname+"_Error",(Object)(_msg),(Object)(_errorscount));};
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Enables mBase only. Panel.Enabled is set separately by Panel_Touch and ClearTrack.
 */
public String  _setenabled(boolean _b) throws Exception{
 //BA.debugLine="Sub setEnabled(b As Boolean)";
 //BA.debugLine="mBase.Enabled=b";
_mbase.setEnabled(_b);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender and reports every sub as not handled here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
