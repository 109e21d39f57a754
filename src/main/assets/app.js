// Shared script of the song pages. Native code calls vdata, select_songid, hidevip, vmember,
// close_layer, openm and openmv; the page calls back through DoInterFace_CALL.Execute.
// Catalog table of each panel (SongCatalog's table argument), used by the next button.
var SRC = {'#panelSongsList_tj': 4, '#panelSongsList_zx': 0, '#panelSongsList_ph': 1,
    '#panelSongsList_zl4': 3, '#panelSongsList_by': 2, '#panelSongsList_zl': 3, '#panelSongsList_cl': 7};
var cur = {src: 7, max: 29, panel: null};

function call(what, type, id, ap, pname, arg2) {
    DoInterFace_CALL.Execute(what, type || '', id || '', ap || '', pname || '', cur.src, arg2 || 0, cur.max);
}

function $(sel) { return document.querySelector(sel); }

function vdata(panelId, json) {
    var rows = JSON.parse(json), panel = $(panelId);
    panel.innerHTML = '';
    rows.forEach(function (r, n) {
        var li = document.createElement('li');
        li.textContent = r.songname + ' - ' + r.singer;
        li.onclick = function () {
            if (panelId in SRC) { cur.src = SRC[panelId]; cur.max = rows.length - 1; }
            cur.panel = panel;
            select_songid(n);
            call(10000, r.songid, r.singer, r.img, r.songname, n);
        };
        panel.appendChild(li);
    });
}

// Each page makes its own first list current before its load call; last is that list's last index.
function first(panelId, last) { cur = {src: SRC[panelId], max: last, panel: $(panelId)}; }

function select_songid(n) {
    [].forEach.call(document.querySelectorAll('li.on'), function (li) { li.className = ''; });
    if (cur.panel && cur.panel.children[n]) cur.panel.children[n].className = 'on';
}

function hidevip(state) {
    var open = $('#vip_open'), cancel = $('#vip_cancel');
    if (open) open.style.display = state == '2' ? 'none' : '';
    if (cancel) cancel.style.display = state == '2' ? '' : 'none';
}

// The member buttons follow the member text too: only 会员：非会员 means not a member.
function vmember(text) {
    var m = $('#member');
    if (m) m.textContent = text;
    hidevip(text == '会员：非会员' ? '1' : '2');
}

function openm(songid) {
    var layer = $('#layer');
    layer.dataset.songid = songid;
    layer.style.display = 'block';
}

function openmv(songid, userType) { openm(songid); }

function close_layer() { $('#layer').style.display = 'none'; }

document.write(
    '<style>body{font-family:sans-serif;margin:0;background:#fafafa;color:#212121}' +
    'nav a,footer a{display:inline-block;padding:6px 8px;color:#1a237e}h3{background:#c5cae9;margin:0;padding:6px}' +
    'ul{list-style:none;margin:0;padding:0}li{padding:8px;border-bottom:1px solid #ddd}li.on{background:#fff59d}' +
    '#layer{display:none;position:fixed;left:10%;right:10%;top:30%;background:#fff;border:2px solid #1a237e;padding:8px}' +
    '#layer button{display:block;width:100%;margin:4px 0}</style>' +
    '<nav><a href="index.dat" onclick="call(10005,0,0,0,0,0)">新歌</a><a href="cl.dat" onclick="call(10005,0,0,0,0,1)">彩铃</a>' +
    '<a href="hj.dat" onclick="call(10005,0,0,0,0,2)">怀旧</a><a href="list.dat" onclick="call(10005,0,0,0,0,3)">排行</a>' +
    '<a href="lx.dat" onclick="call(10005,0,0,0,0,4)">会员专区</a></nav>' +
    '<div id="layer"><button onclick="call(10001,this.parentNode.dataset.songid)">订购彩铃</button>' +
    '<button onclick="call(10002,this.parentNode.dataset.songid)">赠送给TA</button>' +
    '<button onclick="call(10003,this.parentNode.dataset.songid)">下载振铃</button>' +
    '<button onclick="close_layer()">返回</button></div>');

function footer() {
    document.write('<footer><a href="#" onclick="call(10004)">本地铃音</a>' +
        '<a href="#" onclick="call(10009)">下载咪咕音乐客户端</a><a href="#" onclick="call(10031)">返回</a></footer>');
}
